/*
 * Empty abstract subtype of BaseTask that adds no members or behavior.
 */
package com.talnero.playit;

public abstract class AbstractShareTask extends BaseTask {
}
