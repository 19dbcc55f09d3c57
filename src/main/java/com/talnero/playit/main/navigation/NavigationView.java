/*
 * Builds a navigation drawer panel. initView inflates the layout, moves the header below the
 * status bar on KitKat and later, and fills a vertical RecyclerView with the visible navigation
 * items through a NavigationAdapter. Item selection goes to a NavigationSelectHandler built with
 * this view. The listener passed to setOnNaviItemClickCallback is only stored here. The
 * constructors only keep the context, so initView has to run before refresh or before the static
 * adapter accessor returns anything but null.
 */
package com.talnero.playit.main.navigation;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talnero.playit.CommonUtils;
import com.talnero.playit.NavigationAdapter;
import com.talnero.playit.NavigationItemCallback;
import com.talnero.playit.NavigationItems;
import com.talnero.playit.NavigationItem;
import com.talnero.playit.NavigationSelectHandler;
import com.talnero.playit.ItemChangeListener;
import com.talnero.playit.widget.WrapContentLinearLayoutManager;
import com.ushasdit.badoink.player.R;

import java.util.List;

public class NavigationView extends LinearLayout {
	
	private Context context;
	private RecyclerView recyclerView;
	private NavigationAdapter adapter;
	private ItemChangeListener itemChangeListener;
    /**
     * Created during field initialization with a reference to this view, before any constructor
     * body has stored the context.
     */
    private NavigationItemCallback selectHandler = new NavigationSelectHandler(this); 

    public NavigationView(Context context) {
        super(context);
        this.context = context;
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public NavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }
    
    /**
     * Must be called once after construction, because no constructor inflates the layout. Until
     * this runs, recyclerView and adapter are null.
     */
    public void initView(){
		LayoutInflater.from(context).inflate(R.layout.navigation_view, this);

        // Leave room for the translucent status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View navigationHead = findViewById(R.id.navigation_head_content);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) navigationHead.getLayoutParams();
            // The margin is written into the header's existing params object rather than into a
            // new one.
            layoutParams.topMargin = CommonUtils.getStatusBarHeight(context);
        }

		recyclerView = (RecyclerView) findViewById(R.id.navi_list);
		recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

		// The visible items are read once here. Later updates go through adapter.refresh, not
		// through a new call to this method.
		List<NavigationItem> items = NavigationItems.getVisibleItems(context);
    	adapter = new NavigationAdapter(context, items);
        // The callback is attached before the adapter reaches the RecyclerView, so even the first
        // bound rows have it.
        adapter.setItemCallback(selectHandler);
		recyclerView.setAdapter(adapter);
	}

    /**
     * Relies on initView having created the adapter.
     */
    public void refresh(){
		adapter.refresh();
	}
    
    public void setOnNaviItemClickCallback(ItemChangeListener itemChangeListener){
        this.itemChangeListener = itemChangeListener;
    }

    /**
     * Static accessors read the private fields of the given view. The adapter is null before
     * initView runs, and the listener is null until setOnNaviItemClickCallback is called.
     */
    public static Context getContext(NavigationView navigationView) {
        return navigationView.context;
    }

    public static ItemChangeListener getItemChangeListener(NavigationView navigationView) {
        return navigationView.itemChangeListener;
    }

    public static NavigationAdapter getAdapter(NavigationView navigationView) {
        return navigationView.adapter;
    }
}
