/*
 * Wraps its first inflated child between two hidden hint views and watches vertical drags.
 * onInterceptTouchEvent takes over a gesture once startPull sees a pull past the touch slop at an
 * end of the content, and onTouchEvent fires the matching listener on release. The pulling field
 * carries the direction through one gesture, and onRefreshComplete hides the hints afterwards.
 */
package com.cynomex.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds one scrolling view. A pull down while it is at its top calls the header listener (reload),
 * a pull up while it is at its end calls the footer listener (load more).
 */
public class PullToRefreshView extends LinearLayout {

	/**
	 * Drags shorter than this in either direction never start a pull.
	 */
	private final int touchSlop;
	private View contentView;
	private TextView headerView;
	private TextView footerView;
	private OnHeaderRefreshListener headerListener;
	private OnFooterRefreshListener footerListener;
	private String lastUpdated = "";
	/**
	 * Y of the last ACTION_DOWN; both touch methods measure pull distance from it.
	 */
	private float downY;
	// 1 while pulling down, -1 while pulling up, 0 otherwise
	private int pulling;

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		contentView = getChildAt(0);
		// Height 0 with weight 1 makes the content fill whatever height the shown hints leave.
		contentView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		// The layout must declare at least one child, since contentView is used here. The header
		// goes in at index 0 and the footer after everything, giving header, content, footer.
		headerView = addHint(0);
		footerView = addHint(getChildCount());
	}

	private TextView addHint(int index) {
		TextView hint = new TextView(getContext());
		hint.setGravity(Gravity.CENTER);
		hint.setVisibility(GONE);
		addView(hint, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		return hint;
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		headerListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		footerListener = listener;
	}

	public void setLastUpdated(String text) {
		lastUpdated = text;
	}

	/**
	 * Ends a pull: both hints are hidden.
	 */
	public void onRefreshComplete() {
		headerView.setVisibility(GONE);
		footerView.setVisibility(GONE);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
			pulling = 0;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// Once a pull starts, returning true takes the gesture from the content, so later
			// moves and the release reach onTouchEvent.
			return startPull(event.getY() - downY);
		}
		return false;
	}

	private boolean startPull(float distance) {
		// The direction is fixed by the first qualifying move. With a slop of 16, a 20 px drag
		// down at the top sets 1, and a later upward drag cannot switch it to -1 before a new
		// down.
		if (pulling == 0 && distance > touchSlop && !contentView.canScrollVertically(-1)) {
			pulling = 1;
			headerView.setText("下拉刷新\n" + lastUpdated);
			headerView.setVisibility(VISIBLE);
		} else if (pulling == 0 && distance < -touchSlop && !contentView.canScrollVertically(1)) {
			pulling = -1;
			footerView.setText("上拉加载更多");
			footerView.setVisibility(VISIBLE);
		}
		return pulling != 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			pulling = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			startPull(event.getY() - downY);
			break;
		case MotionEvent.ACTION_UP:
			// With no listener set, the hint stays shown until onRefreshComplete or a cancel.
			if (pulling == 1 && headerListener != null) {
				headerView.setText("正在刷新…");
				headerListener.onHeaderRefresh();
			} else if (pulling == -1 && footerListener != null) {
				footerView.setText("正在加载…");
				footerListener.onFooterRefresh();
			}
			pulling = 0;
			break;
		case MotionEvent.ACTION_CANCEL:
			pulling = 0;
			onRefreshComplete();
			break;
		}
		// Claiming every event, the DOWN included, keeps the MOVE and UP events arriving here.
		return true;
	}
}
