/*
 * Builds a screen of eight category pages inside a ViewPager under a tab strip, where each page
 * holds a banner frame and a news list. The constructor inflates and wires the pages, then starts
 * two tasks, one for the news list and one for the banners. handle(Task) runs each request and
 * wraps the response in a Message. The Message's what is 2 for news, 1 for banners, or the raw
 * nonzero result code, and handle sends it to handler. handleMessage then fills the current
 * category's views, shows errors, ends the pull-to-refresh and closes the progress dialog.
 * currentCategory picks which page's views are touched, pageNum decides whether adapters are built
 * fresh or only notified, and newsList keeps items across pages.
 */
package com.cynomex.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynomex.R;
import com.cynomex.adapter.NewsAdapter;
import com.cynomex.adapter.NewsAdapter2;
import com.cynomex.comm.ApiAction;
import com.cynomex.comm.AppGloby;
import com.cynomex.comm.ErrorMsg;
import com.cynomex.control.CynomexControl;
import com.cynomex.entity.BinnerData;
import com.cynomex.entity.BinnerEntity;
import com.cynomex.entity.CategoryEntity;
import com.cynomex.entity.NewData;
import com.cynomex.entity.NewListEntity;
import com.lanvarex.task.AppConfig;
import com.lanvarex.task.Task;
import com.lanvarex.task.TaskHandler;
import com.lanvarex.task.TaskRunner;
import com.lanvarex.loadimage.ImageCache;
import com.lanvarex.loadimage.ImageLoader;
import com.lanvarex.util.BitmapDecoder;
import com.lanvarex.util.DialogUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class Test1Layout extends LinearLayout implements
		OnFooterRefreshListener,
		OnHeaderRefreshListener, TaskHandler {
	private int pageLoadingFlag = 0;
	private int pageFlag = 0;
	int pageState = 0;

	/**
	 * Row total from the latest news response; handle sets it along with pageCount.
	 */
	int rowsCount;
	ArrayList<BinnerData> bannerList;
	/**
	 * Collects every page of news items. handleMessage appends each response here, and the list
	 * adapters are built over this same list, so a notify shows the new rows without a new
	 * adapter.
	 */
	ArrayList<NewData> newsList;

	/**
	 * newsAdapter is built for every page index except 6, and specialAdapter is built for index 6.
	 */
	NewsAdapter newsAdapter;
	NewsAdapter2 specialAdapter;
	BannerPagerAdapter bannerAdapter;

	MyListView newsListView;
	PullToRefreshView refreshView;
	ViewPager viewPager = null;
	/**
	 * The eight inflated pages in order 0 to 7, the same list handed to CategoryPagerAdapter, so a
	 * list index is also a pager position.
	 */
	private List<View> pageViews = null;
	LayoutInflater inflater;
	private com.lanvarex.loadimage.ImageCache imageCache;
	private int thumbSize;
	private com.lanvarex.loadimage.ImageLoader imageLoader;
	/**
	 * pageFrameN is the banner frame of page N; handleMessage adds it to or removes it from
	 * containerN depending on whether banners came back.
	 */
	FrameLayout pageFrame0, pageFrame1, pageFrame2, pageFrame3,
			pageFrame4, pageFrame5, pageFrame6, pageFrame7;

	View pageView0, pageView1, pageView2;
	View pageView3, pageView4, pageView5, pageView6, pageView7;

	Activity activity;
	private Handler handler;
	LinearLayout container0, container1, container2, container3, container4,
			container5, container6, container7, bannerDots;

	/**
	 * Points at the banner pager of whichever page showBanner last set up; handleMessage refocuses
	 * it after messages on the first page.
	 */
	private ChildViewPager bannerPager;

	TextView bannerTitleView;
	List<ImageView> bannerImages;
	/**
	 * Parallel to the banner list passed to showBanner: entry i is the title of banner i.
	 */
	String[] bannerTitles;
	List<View> bannerDotViews;

	/**
	 * categoryId is sent as the "categoryId" request parameter. currentCategory is a page index
	 * from 0 to 7 and chooses whose views get updated; the tab statuses set in initViews run from
	 * 1 to 8, one above the page index.
	 */
	int categoryId = 1;
	int currentCategory = 0;
	int pageIndex = 0;
	/**
	 * pageNum is the page sent with news requests, and 1 makes handleMessage and showBanner create
	 * new adapters instead of notifying the old ones. pageCount is the total the latest news
	 * response reported.
	 */
	int pageNum = 1;
	int pageCount = 1;

	public Test1Layout(Context context) {
		super(context);
		// The context must be an Activity, or this cast throws ClassCastException.
		activity = (Activity) context;
		newsList = new ArrayList<NewData>();
		inflater = activity.getLayoutInflater();
		inflater.inflate(R.layout.test1, this);
		LinearLayout titleBar = (LinearLayout) this.findViewById(R.id.layout_title_bar);
		// The tab strip must exist before initViews, which fills its titles and binds it to
		// viewPager.
		this.categoryBar = new PagerTabStrip(this, activity);
		LinearLayout.LayoutParams params;
		// The tab strip height follows the exact screen size: 320x480 gives a height of 40 px,
		// 1080x1776 gives 80 px, and any other size, such as 720x1280, falls to the default of 60
		// px.
		if(AppConfig.screenHeight==480&&AppConfig.screenWidth==320){
			 params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 40);
			 params.setMargins(5, 8, 5, 8);
		}else if(AppConfig.screenHeight==1776&&AppConfig.screenWidth==1080){
			 params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 80);
			 params.setMargins(5, 10, 5, 12);
		}else{
			 params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 60);
			 params.setMargins(5, 8, 5, 8);
		}
		
		
		
		categoryBar.setLayoutParams(params);
		titleBar.addView(categoryBar, 0);
		// Looked up before initViews, which sets the listener, the adapter and the margin on this
		// pager.
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		this.initViews();
		// Created before the tasks start, because handle sends every result through this handler.
		handler = new Test1LayoutHandler(this);

		// The dialog stays up until handleMessage ends, since every case there finishes with
		// dismissProgress. The first message to arrive closes it.
		DialogUtils.showProgress(activity);
		// Starts the news and banner requests; each comes back through handle, which reads
		// categoryId and pageNum as they stand when it runs.
		Task task0 = new Task(ApiAction.getNewsByCategoryId, this);
		TaskRunner.execute(task0);
		Task task0_0 = new Task(ApiAction.getNewBiner, this);
		TaskRunner.execute(task0_0);

		this.thumbSize = context.getResources().getDimensionPixelSize(
				R.dimen.thumbSize);
		this.imageLoader = new ImageLoader(context, thumbSize);
		this.imageCache = new ImageCache(context, "thumbs");
		this.imageCache.setMemCacheSizePercent(0.25f);
		imageLoader.addImageCache(activity, imageCache);

	}

	/**
	 * Finds page currentId's banner pager, title view and dot row, then builds one dot and one
	 * placeholder ImageView per banner and starts a picture task for each. An id outside 0 to 7
	 * leaves the fields from the previous call in place. The caller passes only non-empty lists,
	 * which bannerTitles[0] below relies on.
	 */
	private void showBanner(int currentId, ArrayList list) {
		// Rebuilt on every call, so dot i always belongs to banner i of the new list.
		bannerDotViews = new ArrayList<View>();
		if (currentId == 0) {
			bannerPager = (ChildViewPager) pageView0
					.findViewById(R.id.banner_pager_0);
			bannerTitleView = (TextView) pageView0
					.findViewById(R.id.banner_title);
			bannerDots = (LinearLayout) pageView0
					.findViewById(R.id.banner_dots_0);
		} else if (currentId == 1) {
			bannerPager = (ChildViewPager) pageView1
					.findViewById(R.id.banner_pager_1);
			bannerTitleView = (TextView) pageView1
					.findViewById(R.id.banner_title);
			bannerDots = (LinearLayout) pageView1
					.findViewById(R.id.banner_dots_1);
		} else if (currentId == 2) {
			bannerPager = (ChildViewPager) pageView2
					.findViewById(R.id.banner_pager_2);
			bannerTitleView = (TextView) pageView2
					.findViewById(R.id.banner_title);
			bannerDots = (LinearLayout) pageView2
					.findViewById(R.id.banner_dots_2);
		} else if (currentId == 3) {
			bannerPager = (ChildViewPager) pageView3
					.findViewById(R.id.banner_pager_3);
			bannerTitleView = (TextView) pageView3
					.findViewById(R.id.banner_title);
			bannerDots = (LinearLayout) pageView3
					.findViewById(R.id.banner_dots_3);
		} else if (currentId == 4) {
			bannerPager = (ChildViewPager) pageView4
					.findViewById(R.id.banner_pager_4);
			bannerTitleView = (TextView) pageView4
					.findViewById(R.id.banner_title);
			bannerDots = (LinearLayout) pageView4
					.findViewById(R.id.banner_dots_4);
		} else if (currentId == 5) {
			bannerPager = (ChildViewPager) pageView5
					.findViewById(R.id.banner_pager_5);
			bannerTitleView = (TextView) pageView5
					.findViewById(R.id.banner_title);
			bannerDots = (LinearLayout) pageView5
					.findViewById(R.id.banner_dots_5);
		} else if (currentId == 6) {
			bannerPager = (ChildViewPager) pageView6
					.findViewById(R.id.banner_pager_6);
			bannerTitleView = (TextView) pageView6
					.findViewById(R.id.banner_title);
			bannerDots = (LinearLayout) pageView6
					.findViewById(R.id.banner_dots_6);
		} else if (currentId == 7) {
			bannerPager = (ChildViewPager) pageView7
					.findViewById(R.id.banner_pager_7);
			bannerTitleView = (TextView) pageView7
					.findViewById(R.id.banner_title);
			bannerDots = (LinearLayout) pageView7
					.findViewById(R.id.banner_dots_7);
		}
		bannerTitles = new String[list.size()];
		bannerImages = new ArrayList<ImageView>();

		// findViewById returns null when the page lacks that id; the dots are then only kept in
		// bannerDotViews and never shown.
		if (bannerDots != null) {
			bannerDots.removeAllViews();
		}

		for (int i = 0; i < list.size(); i++) {
			BinnerData data = (BinnerData) list.get(i);
			bannerTitles[i] = data.getTitle();
			// 底部点
			ImageView dot = new ImageView(activity);
			dot.setLayoutParams(new LinearLayout.LayoutParams(2, 2));
			dot.setScaleType(ScaleType.FIT_CENTER);
			// The first dot is red because banner 0 is the one shown first.
			if (i == 0) {
				dot.setBackgroundResource(R.drawable.point_red);
			} else {
				dot.setBackgroundResource(R.drawable.point_normal);
			}
			bannerDotViews.add(dot);
			if (bannerDots != null) {
				// Each dot sits in its own wrapper with 1 px of padding on each side, which spaces
				// the dots apart.
				LinearLayout dot_bg = new LinearLayout(activity);
				LinearLayout.LayoutParams mParam = new LinearLayout.LayoutParams(
						5, 5, 1.0f);
				dot_bg.setPadding(1, 0, 1, 0);
				dot_bg.addView(dot, mParam);
				bannerDots.addView(dot_bg);
			}
			// 大图
			ImageView image = new ImageView(activity);
			image.setScaleType(ScaleType.FIT_XY);
			image.setImageResource(R.drawable.component_bitmap_placeholder);
			image.setTag(data);
			bannerImages.add(image);
			// The image shows the placeholder until the getNewBinnerPic task decodes the picture
			// at this URL and handle posts it onto this ImageView.
			Task imageTask = new Task(ApiAction.getNewBinnerPic, this, image,
					data.getImageurl());
			TaskRunner.execute(imageTask);
		}

		if (bannerTitleView != null) {
			bannerTitleView.setText(bannerTitles[0]);
		}

		// On the first page a new adapter is built over the list. On a later page the existing
		// adapter is only notified, so with pageNum 2 and no adapter yet nothing is attached.
		if (pageNum == 1) {
			bannerAdapter = new BannerPagerAdapter(this, list);
			if (bannerPager != null) {
				bannerPager.setAdapter(bannerAdapter);
			}
		} else {
			if (bannerAdapter != null) {
				bannerAdapter.notifyDataSetChanged();
			}
		}

		// The listeners are set again on every call, replacing those of any earlier call on the
		// same pager.
		if (bannerPager != null) {
			bannerPager.setOnPageChangeListener(new DotPageChangeListener(this));
			bannerPager.setTapListener(new BannerClickAction(this));
			bannerPager.setFocusable(true);
			bannerPager.setFocusableInTouchMode(true);
			bannerPager.requestFocus();
		}
	}

	PagerTabStrip categoryBar = null;

	/**
	 * Only page 0's pull-to-refresh view gets the header and footer listeners, so refresh
	 * callbacks come only from page 0.
	 */
	private void initViews() {
		inflater = LayoutInflater.from(activity);
		pageViews = new ArrayList<View>();
		pageView0 = inflater.inflate(R.layout.category_list, null);

		refreshView = (PullToRefreshView) pageView0
				.findViewById(R.id.main_pull_refresh_view_0);
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
		refreshView.setLastUpdated(new Date().toLocaleString());

		container0 = (LinearLayout) pageView0.findViewById(R.id.container_0);
		pageFrame0 = (FrameLayout) pageView0.findViewById(R.id.framelayout_0);

		pageView1 = inflater.inflate(R.layout.category_list_1, null);
		container1 = (LinearLayout) pageView1.findViewById(R.id.container_1);
		pageFrame1 = (FrameLayout) pageView1.findViewById(R.id.framelayout_1);

		pageView2 = inflater.inflate(R.layout.category_list_2, null);
		container2 = (LinearLayout) pageView2.findViewById(R.id.container_2);
		pageFrame2 = (FrameLayout) pageView2.findViewById(R.id.framelayout_2);

		pageView3 = inflater.inflate(R.layout.category_list_3, null);
		container3 = (LinearLayout) pageView3.findViewById(R.id.container_3);
		pageFrame3 = (FrameLayout) pageView3.findViewById(R.id.framelayout_3);

		pageView4 = inflater.inflate(R.layout.category_list_4, null);
		container4 = (LinearLayout) pageView4.findViewById(R.id.container_4);
		pageFrame4 = (FrameLayout) pageView4.findViewById(R.id.framelayout_4);

		pageView5 = inflater.inflate(R.layout.category_list_5, null);
		container5 = (LinearLayout) pageView5.findViewById(R.id.container_5);
		pageFrame5 = (FrameLayout) pageView5.findViewById(R.id.framelayout_5);

		pageView6 = inflater.inflate(R.layout.category_list_6, null);
		container6 = (LinearLayout) pageView6.findViewById(R.id.container_6);
		pageFrame6 = (FrameLayout) pageView6.findViewById(R.id.framelayout_6);

		pageView7 = inflater.inflate(R.layout.category_list_7, null);
		container7 = (LinearLayout) pageView7.findViewById(R.id.container_7);
		pageFrame7 = (FrameLayout) pageView7.findViewById(R.id.framelayout_7);

		// This order fixes pager positions 0 to 7, matching the indexes that showBanner and
		// handleMessage use.
		pageViews.add(pageView0);
		pageViews.add(pageView1);
		pageViews.add(pageView2);
		pageViews.add(pageView3);
		pageViews.add(pageView4);
		pageViews.add(pageView5);
		pageViews.add(pageView6);
		pageViews.add(pageView7);

		com.lanvarex.model.StatusInfo status = null;
		categoryBar.titles = new ArrayList<com.lanvarex.model.StatusInfo>();

		// Builds one tab entry per page, with status i + 1 and its label, in the same order as
		// pageViews.
		for (int i = 0; i < 8; i++) {
			status = new com.lanvarex.model.StatusInfo();
			if (i == 0) {
				status.setStatus(1);
				status.setLabel("文明播报");
			}
			if (i == 1) {
				status.setStatus(2);
				status.setLabel("道德模范");
			}
			if (i == 2) {
				status.setStatus(3);
				status.setLabel("文明创建");
			}
			if (i == 3) {
				status.setStatus(4);
				status.setLabel("志愿服务");
			}
			if (i == 4) {
				status.setStatus(5);
				status.setLabel("未成年人");
			}
			if (i == 5) {
				status.setStatus(6);
				status.setLabel("区县传真");
			}
			if (i == 6) {
				status.setStatus(7);
				status.setLabel("主题活动");
			}
			if (i == 7) {
				status.setStatus(8);
				status.setLabel("我们的节日");
			}
			categoryBar.titles.add(status);
		}

		viewPager.setOnPageChangeListener(new EmptyPageListener(this));
		viewPager.setAdapter(new CategoryPagerAdapter(this, pageViews));
		// The 8 dp gap is converted to pixels for the current screen; at a density of 2.0 it
		// becomes 16 px.
		viewPager.setPageMargin((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 8, getResources()
						.getDisplayMetrics()));

		this.categoryBar.setViewPager(viewPager);
		// Starts on the first category, matching the initial currentCategory of 0.
		this.viewPager.setCurrentItem(0);

	}

	@Override
	public void onFooterRefresh() {
		// A zero delay still queues LoadMoreRunnable on the view's message queue, so it runs after
		// this callback returns.
		refreshView.postDelayed(new LoadMoreRunnable(this), 0);
	}

	/**
	 * Turns a result message into UI changes: what 1 carries banners, 2 carries news, 0 changes
	 * nothing, and any other code is shown as an error. Whatever the case, every path ends by
	 * finishing the refresh and closing the progress dialog.
	 */
	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			break;
		case 1:
			ArrayList adList = (ArrayList) msg.obj;
			boolean isAdPresent = false;
			// isAdPresent records whether the current category's frame is a child of its container.
			LinearLayout container = new LinearLayout[] {container0, container1, container2, container3,
					container4, container5, container6, container7}[currentCategory];
			View frame = new View[] {pageFrame0, pageFrame1, pageFrame2, pageFrame3,
					pageFrame4, pageFrame5, pageFrame6, pageFrame7}[currentCategory];
			for (int i = 0; i < container.getChildCount(); i++) {
				View child = container.getChildAt(i);
				if (child == frame) {
					isAdPresent = true;
					break;
				}
			}
			// A non-empty list attaches the frame if it is missing, makes it visible and builds
			// the banners. A null or empty list detaches the frame if it is attached. For example,
			// page 0 first receiving three banners adds pageFrame0, and a later empty reply
			// removes it.
			if (adList != null && adList.size() > 0) {
				if (isAdPresent == false) {
					if (currentCategory == 0) {
						container0.addView(pageFrame0);
					} else if (currentCategory == 1) {
						container1.addView(pageFrame1);
					} else if (currentCategory == 2) {
						container2.addView(pageFrame2);
					} else if (currentCategory == 3) {
						container3.addView(pageFrame3);
					} else if (currentCategory == 4) {
						container4.addView(pageFrame4);
					} else if (currentCategory == 5) {
						container5.addView(pageFrame5);
					} else if (currentCategory == 6) {
						container6.addView(pageFrame6);
					} else if (currentCategory == 7) {
						container7.addView(pageFrame7);
					}
				}
				if (currentCategory == 0) {
					pageFrame0.setVisibility(View.VISIBLE);
				}
				if (currentCategory == 1) {
					pageFrame1.setVisibility(View.VISIBLE);
				}
				if (currentCategory == 2) {
					pageFrame2.setVisibility(View.VISIBLE);
				}
				if (currentCategory == 3) {
					pageFrame3.setVisibility(View.VISIBLE);
				}

				if (currentCategory == 4) {
					pageFrame4.setVisibility(View.VISIBLE);
				}
				if (currentCategory == 5) {
					pageFrame5.setVisibility(View.VISIBLE);
				}
				if (currentCategory == 6) {
					pageFrame6.setVisibility(View.VISIBLE);
				}
				if (currentCategory == 7) {
					pageFrame7.setVisibility(View.VISIBLE);
				}
				showBanner(currentCategory, adList);
			} else {
				if (isAdPresent == true) {
					if (currentCategory == 0) {
						container0.removeView(pageFrame0);
					} else if (currentCategory == 1) {
						container1.removeView(pageFrame1);
					} else if (currentCategory == 2) {
						container2.removeView(pageFrame2);
					} else if (currentCategory == 3) {
						container3.removeView(pageFrame3);
					} else if (currentCategory == 4) {
						container4.removeView(pageFrame4);
					} else if (currentCategory == 5) {
						container5.removeView(pageFrame5);
					} else if (currentCategory == 6) {
						container6.removeView(pageFrame6);
					} else if (currentCategory == 7) {
						container7.removeView(pageFrame7);
					}
				}
			}

			break;
		// Notifies the current adapter first: specialAdapter when currentCategory is 3, otherwise
		// newsAdapter.
		case 2:
			if (currentCategory == 3) {
				if (specialAdapter != null) {
					specialAdapter.notifyDataSetChanged();
				}
			} else {
				if (newsAdapter != null) {
					newsAdapter.notifyDataSetChanged();
				}
			}
			ArrayList<NewData> newList = (ArrayList<NewData>) msg.obj;
			// An empty or null reply leaves the list unchanged and shows the no-more-data message.
			if (newList != null && newList.size() > 0) {
				if (newsList != null) {
					// Appending keeps earlier pages, so a first reply of 10 items and a second of
					// 10 leave 20 rows in the shared list.
					newsList.addAll(newList);
				}
				int itemId = currentCategory;
				ArrayList<NewData> modelList = newsList;
				if (itemId == 0) {
					newsListView = (MyListView) pageView0
							.findViewById(R.id.newListView_0);
				} else if (itemId == 1) {
					newsListView = (MyListView) pageView1
							.findViewById(R.id.newListView_1);
				} else if (itemId == 2) {
					newsListView = (MyListView) pageView2
							.findViewById(R.id.newListView_2);
				} else if (itemId == 3) {
					newsListView = (MyListView) pageView3
							.findViewById(R.id.newListView_3);
				} else if (itemId == 4) {
					newsListView = (MyListView) pageView4
							.findViewById(R.id.newListView_4);
				} else if (itemId == 5) {
					newsListView = (MyListView) pageView5
							.findViewById(R.id.newListView_5);
				} else if (itemId == 6) {
					newsListView = (MyListView) pageView6
							.findViewById(R.id.newListView_6);
				} else if (itemId == 7) {
					newsListView = (MyListView) pageView7
							.findViewById(R.id.newListView_7);
				}
				// Index 6 uses NewsAdapter2 and every other index uses NewsAdapter; on page 1 a
				// new adapter is set over the shared list, and on later pages the existing one is
				// notified.
				if (itemId == 6) {
					if (pageNum == 1) {
						specialAdapter=new com.cynomex.adapter.NewsAdapter2(activity,modelList,itemId);
						newsListView.setAdapter(specialAdapter);
						newsListView.setItemsCanFocus(true);
					} else {
						if (specialAdapter != null) {
							specialAdapter.notifyDataSetChanged();
						}
					}
				} else {
					if (pageNum == 1) {
						newsAdapter = new NewsAdapter(activity, modelList, itemId);
						newsListView.setAdapter(newsAdapter);
						newsListView.setItemsCanFocus(true);
					} else {
						if (newsAdapter != null) {
							newsAdapter.notifyDataSetChanged();
						}
					}
				}
				// The click listener is replaced on each non-empty reply and always receives the
				// same shared list.
				newsListView.setOnItemClickListener(new NewsItemClickListener(
						this, modelList));

			} else {
				DialogUtils.showMessage(activity, activity
						.getString(R.string.info_no_more_data));
			}
			break;
		default:
			// Reached for any code other than 0, 1 and 2. It uses the ErrorMsg text for that code
			// if there is one, otherwise the generic request-error message.
			if (!ErrorMsg.getErrMsg(activity, msg.what).equals("")) {
				DialogUtils.showMessage(activity, ErrorMsg.getErrMsg(
						activity, msg.what));
			} else {
				DialogUtils.showMessage(activity, activity
						.getString(R.string.message_request_data_error));
			}
			break;
		}
		// On the first page the banner pager takes focus again after each message.
		if (bannerPager != null) {
			if (pageNum == 1) {
				bannerPager.setFocusable(true);
				bannerPager.setFocusableInTouchMode(true);
				bannerPager.requestFocus();
			}
		}
		// Runs after every case, including errors, so the pull-to-refresh spinner and the progress
		// dialog never stay open after a reply.
		if (refreshView != null) {
			refreshView.onRefreshComplete();
		}
		DialogUtils.dismissProgress();
	}

	@Override
	public void handle(Task task) {
		ApiAction target = (ApiAction) task.getTarget();
		switch (target) {
		case getNewsByCategoryId:
			CynomexControl proxy = new CynomexControl();
			JSONObject parameter = new JSONObject();
			try {
				// The request carries categoryId and pageNum as they stand now; if put throws, the
				// error is printed and the request goes ahead.
				parameter.put("categoryId", categoryId);
				parameter.put("pageNum", pageNum);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			NewListEntity arg = proxy.getNewsByCategoryId(parameter);
			Message message = new Message();
			// Success is remapped to the news case: a result of 0 becomes what 2, while a result
			// of 5 stays 5 and reaches handleMessage's error branch.
			message.what = arg.result;
			if (arg.result == 0) {
				message.what = 2;
			}
			// pageCount and rowsCount are written here in handle, before the message is sent.
			pageCount = arg.getPageCount();
			rowsCount = arg.getRowsCount();
			message.obj = arg.getData();
			handler.sendMessage(message);
			break;
		case getNewBiner:
			CynomexControl control = new CynomexControl();
			JSONObject param = new JSONObject();
			try {
				param.put("categoryId", categoryId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			BinnerEntity ad = control.getBinnerByCategoryId(param);
			Message msg = new Message();
			msg.what = ad.result;
			// Success becomes what 1, the banner case in handleMessage.
			if (ad.result == 0) {
				msg.what = 1;
			}
			msg.obj = ad.getData();
			handler.sendMessage(msg);
			break;
		case getNewsCategory:
			CynomexControl control2 = new CynomexControl();
			JSONObject param2 = new JSONObject();
			CategoryEntity lastArticle = control2.getNewsCategory(param2);
			Message msg2 = new Message();
			// This result is sent without remapping, so a successful 0 reaches case 0, which
			// changes no views; the category list is also stored in AppGloby.categoryList.
			msg2.what = lastArticle.result;
			AppGloby.categoryList = lastArticle.getData();
			msg2.obj = lastArticle.getData();
			handler.sendMessage(msg2);
			break;
		case getNewBinnerPic:
			// Extra must be the ImageView and the tag the picture URL given when showBanner created
			// the task.
			ImageView imageView = (ImageView) task.getExtra();
			String localPath = task.getTag();
			// A null bitmap leaves the placeholder in place. Otherwise the image is set through
			// handler.post, so the ImageView is changed on the handler's thread.
			Bitmap bitmap = BitmapDecoder.decode(localPath);
			if (bitmap != null) {
				handler.post(new BitmapSetterRunnable(this, imageView, bitmap));
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onHeaderRefresh() {
		// A zero delay still queues RefreshRunnable on the view's message queue, so it runs after
		// this callback returns.
		refreshView.postDelayed(new RefreshRunnable(this), 0);
	}

}
