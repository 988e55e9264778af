/*
 * A horizontally scrolling bar whose only content is one horizontal LinearLayout. Clicking a
 * button in the public buttons list marks it as selected by id. Every button is then recolored:
 * highlight colors for the selected one and normal colors for the rest.
 */
package com.lanvarex.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.lanvarex.model.StatusInfo;
import com.zalroren.Colors;

import java.util.ArrayList;

public class HScrollActionBar extends HorizontalScrollView implements
		View.OnClickListener {

	private Context context;

	private ArrayList<StatusInfo> items = null;
	private TabSelectListener listener = null;
	private LinearLayout container = null;

	public ArrayList<Button> buttons = null;
	private int selectedId = 0; // 保存选择项的id
	private int selectedIndex = 0;
	private int tabHeight = 52;

	public HScrollActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		// 隐藏滚动条
		setHorizontalScrollBarEnabled(false);

		// 建立容器
		container = new LinearLayout(this.context);
		// The container is the scroll view's single direct child. It fills the width, wraps its
		// height and centers its children vertically.
		container.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT));
		container.setOrientation(LinearLayout.HORIZONTAL);
		container.setGravity(Gravity.CENTER_VERTICAL);

		addView(container);

	}

	@Override
	public void onClick(View v) {
		// Clicks from views whose id matches no entry in buttons are ignored, so only those ids
		// can become selected.
		boolean where = false;
		for (int i = 0; i < buttons.size(); i++) {
			if (buttons.get(i).getId() == v.getId()) {
				where = true;
				break;
			}
		}
		if (!where)
			return;

		if (listener != null) {
			// TabSelectListener declares no callback
		}

		selectedId = v.getId();

		// 修改控制项颜色的变化
		for (Button button : buttons) {
			// Selection is compared by id, so buttons that share an id would all show as selected.
			if (button.getId() == selectedId) {
				button.setTextColor(context.getResources().getColor(
		                Colors.textColorSelected));
				button.setBackgroundColor(context.getResources().getColor(
		                Colors.colorHighlight));
			}else{
				button.setTextColor(context.getResources().getColor(
		                Colors.textColorNormal));
				button.setBackgroundColor(context.getResources().getColor(
		                Colors.colorDivider));
			}
		}

	}

}
