/*
 * A transformation that returns the resource it receives unchanged. One shared instance serves
 * every type parameter through an unchecked cast, which holds because it never reads or builds a
 * T.
 */
package com.talnero.playit;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

public class UnitTransformation<T> implements Transformation<T> {
  private static final Transformation<?> instance = new UnitTransformation<>();

  @SuppressWarnings("unchecked")
  public static <T> UnitTransformation<T> get() {
    return (UnitTransformation<T>) instance;
  }

  @Override
  public Resource<T> transform(Resource<T> resource, int outWidth, int outHeight) {
    return resource;
  }

  @Override
  public String getId() {
    return "";
  }
}
