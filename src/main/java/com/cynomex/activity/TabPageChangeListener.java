/*
 * Keeps a four-tab bar in step with a ViewPager: when a page becomes selected, it records the
 * index in the shared Test4Layout, marks that tab's icon and label as selected and resets the
 * other three. Each page also does its own setup on every selection. Page 0 restyles the title,
 * page 1 wires pull-to-refresh and starts an announcement request, page 2 binds click handling on
 * the link rows, and page 3 saves a share image and opens a send chooser. All views and the
 * activity are read from the Test4Layout, which is also handed to the refresh view, link rows and
 * Task as their listener or argument.
 */
package com.cynomex.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.cynomex.R;
import com.cynomex.comm.ApiAction;
import com.lanvarex.util.DialogUtils;
import com.lanvarex.task.Task;
import com.lanvarex.task.TaskRunner;

import java.io.File;
import java.util.Date;

// listener for tab selection
final class TabPageChangeListener implements OnPageChangeListener {
    /**
     * Every handler reads views from this layout and writes pageIndex into it, so its tab views,
     * titleView and page views must be built before any page is selected.
     */
    final Test4Layout layout;

    TabPageChangeListener(Test4Layout test4layout)
    {
        layout = test4layout;
    }
    
         /**
          * Only the final selection matters here; drag state and scroll offsets are ignored.
          */
         @Override
         public final void onPageScrollStateChanged(int i)
         {
         }

         @Override
         public final void onPageScrolled(int i, float f, int j)
         {
         }

         @Override
         public final void onPageSelected(int i)
         {
         // page selected
         layout.pageIndex = i;

          // Each branch repaints all four tabs, so exactly one shows its _s drawable and selected
          // color no matter which page was shown before.
          if (i == 0) {
              layout.tabIconFirst.setBackgroundResource(R.drawable.tab_first_s);
              layout.tabLabelFirst.setTextColor(layout.activity.getResources().getColor(R.color.colorTabSelectedFirst));
              layout.tabIconSecond.setBackgroundResource(R.drawable.tab_second);
              layout.tabLabelSecond.setTextColor(layout.activity.getResources().getColor(R.color.colorTabNormal));
              // toString() drops spans set on earlier visits, so the title is rebuilt as plain
              // text and styled once rather than gaining new spans each time page 0 is selected.
              SpannableString ss = new SpannableString(layout.titleView.getText().toString());
              // The one-argument constructor takes the size in pixels, not dip.
              AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(36); 
              ForegroundColorSpan colorSpan = new ForegroundColorSpan(layout.activity.getResources().getColor(R.color.colorTabSelectedFirst));
              // The spans cover characters 2 to 6 because the end index is exclusive: for a title
              // ABCDEFGH, only CDEFG is recolored and resized. A title shorter than 7 characters
              // makes setSpan throw.
              ss.setSpan(colorSpan, 2, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
              ss.setSpan(sizeSpan, 2, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
              layout.titleView.setText(ss);
              layout.tabIconThird.setBackgroundResource(R.drawable.tab_third);
              layout.tabLabelThird.setTextColor(layout.activity.getResources().getColor(R.color.colorTabNormal));
              layout.tabIconFourth.setBackgroundResource(R.drawable.tab_fourth);
              layout.tabLabelFourth.setTextColor(layout.activity.getResources().getColor(R.color.colorTabNormal));
          } else if (i==1) {
              //滚动通知页面时
              layout.tabIconSecond.setBackgroundResource(R.drawable.tab_second_s);
              layout.tabLabelSecond.setTextColor(layout.activity.getResources().getColor(R.color.colorTabSelectedFirst));
              layout.tabIconFirst.setBackgroundResource(R.drawable.tab_first);
              layout.tabLabelFirst.setTextColor(layout.activity.getResources().getColor(R.color.colorTabNormal));
              layout.tabIconThird.setBackgroundResource(R.drawable.tab_third);
              layout.tabLabelThird.setTextColor(layout.activity.getResources().getColor(R.color.colorTabNormal));
              layout.tabIconFourth.setBackgroundResource(R.drawable.tab_fourth);
              layout.tabLabelFourth.setTextColor(layout.activity.getResources().getColor(R.color.colorTabNormal));
              layout.listView = (ListView) layout.findViewById(R.id.zthdListView);
              //滚动更新
              layout.pullRefreshView = (PullToRefreshView) layout.pageView2.findViewById(R.id.pull_to_refresh);
              // The layout gets both header and footer refresh events, so a pull at either end
              // goes back into it.
              layout.pullRefreshView.setOnHeaderRefreshListener(layout);
              layout.pullRefreshView.setOnFooterRefreshListener(layout);
              // The header is stamped with the current time in the device's locale format each
              // time this page is shown.
              layout.pullRefreshView.setLastUpdated((new Date()).toLocaleString());
              //初始时自动刷新
              DialogUtils.showProgress(layout.activity);
              Task task = new Task(ApiAction.getAnnouncement, layout);
              TaskRunner.execute(task);
          } else if (i == 2)
          {
              //滚动到第三页，绑定各行的点击事件
              layout.tabIconSecond.setBackgroundResource(R.drawable.tab_second);
              layout.tabLabelSecond.setTextColor(layout.activity.getResources().getColor(R.color.colorTabNormal));
              layout.tabIconFirst.setBackgroundResource(R.drawable.tab_first);
              layout.tabLabelFirst.setTextColor(layout.activity.getResources().getColor(R.color.colorTabNormal));
              layout.tabIconThird.setBackgroundResource(R.drawable.tab_third_s);
              layout.tabLabelThird.setTextColor(layout.activity.getResources().getColor(R.color.colorTabSelectedFirst));
              layout.tabIconFourth.setBackgroundResource(R.drawable.tab_fourth);
              layout.tabLabelFourth.setTextColor(layout.activity.getResources().getColor(R.color.colorTabNormal));
              // The rows are looked up inside pageView3, and all fifteen share the layout as click
              // listener, so a single onClick in the layout handles them. Selecting page 2 again
              // just rebinds the same rows.
              layout.linkRowY = (RelativeLayout) layout.pageView3.findViewById(R.id.linkRowY);
              layout.linkRowY.setOnClickListener(layout);

              layout.linkRowZ = (RelativeLayout) layout.pageView3.findViewById(R.id.linkRowZ);
              layout.linkRowZ.setOnClickListener(layout);

              layout.linkRowA = (RelativeLayout) layout.pageView3.findViewById(R.id.linkRowA);
              layout.linkRowA.setOnClickListener(layout);

              layout.linkRowB = (RelativeLayout) layout.pageView3.findViewById(R.id.linkRowB);
              layout.linkRowB.setOnClickListener(layout);

              layout.linkRowC = (RelativeLayout) layout.pageView3.findViewById(R.id.linkRowC);
              layout.linkRowC.setOnClickListener(layout);

              layout.linkRowD = (RelativeLayout) layout.pageView3.findViewById(R.id.linkRowD);
              layout.linkRowD.setOnClickListener(layout);

              layout.linkRowE = (RelativeLayout) layout.pageView3.findViewById(R.id.linkRowE);
              layout.linkRowE.setOnClickListener(layout);

              layout.linkRowF = (RelativeLayout)layout.pageView3.findViewById(R.id.linkRowF);
              layout.linkRowF.setOnClickListener(layout);

              layout.linkRowG = (RelativeLayout)layout.pageView3.findViewById(R.id.linkRowG);
              layout.linkRowG.setOnClickListener(layout);

              layout.linkRowH = (RelativeLayout)layout.pageView3.findViewById(R.id.linkRowH);
              layout.linkRowH.setOnClickListener(layout);
              
              layout.linkRowI = (RelativeLayout) layout.pageView3.findViewById(R.id.linkRowI);
              layout.linkRowI.setOnClickListener(layout);
              
              layout.linkRowJ = (RelativeLayout) layout.pageView3.findViewById(R.id.linkRowJ);
              layout.linkRowJ.setOnClickListener(layout);
              
              layout.linkRowK = (RelativeLayout) layout.pageView3.findViewById(R.id.linkRowK);
              layout.linkRowK.setOnClickListener(layout);
              
              layout.linkRowL = (RelativeLayout) layout.pageView3.findViewById(R.id.linkRowL);
              layout.linkRowL.setOnClickListener(layout);
              
              layout.linkRowM = (RelativeLayout) layout.pageView3.findViewById(R.id.linkRowM);
              layout.linkRowM.setOnClickListener(layout);
          } else if (i == 3){
              //滚动到分享页
              layout.tabIconSecond.setBackgroundResource(R.drawable.tab_second);
              layout.tabLabelSecond.setTextColor(layout.activity.getResources().getColor(R.color.colorTabNormal));
              layout.tabIconFirst.setBackgroundResource(R.drawable.tab_first);
              layout.tabLabelFirst.setTextColor(layout.activity.getResources().getColor(R.color.colorTabNormal));
              layout.tabIconThird.setBackgroundResource(R.drawable.tab_third);
              layout.tabLabelThird.setTextColor(layout.activity.getResources().getColor(R.color.colorTabNormal));
              layout.tabIconFourth.setBackgroundResource(R.drawable.tab_fourth_s);
              layout.tabLabelFourth.setTextColor(layout.activity.getResources().getColor(R.color.colorTabSelectedFirst));
              //分享图片保存为文件
              Bitmap bm = BitmapFactory.decodeResource(layout.getResources(), R.drawable.logo_share);
              String savePath =Test4Layout.saveShareImage(bm,layout.activity);
              Intent intent = new Intent(Intent.ACTION_SEND);
              File imageFile = new File(savePath);
              //直接投送到朋友圈
              ComponentName componentToShareMoment = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");  
              intent.setComponent(componentToShareMoment);
              // The MIME type has to fit the stream extra, which is the saved image file.
              intent.setType("image/*"); 
              intent.putExtra(Intent.EXTRA_SUBJECT,"\u5609\u5174\u6587\u660e\u7f51");
              intent.putExtra("Kdescription",  "\u5609\u5174\u6587\u660e\u7f51\u7531\u5609\u5174\u6587\u660e\u529e\u4e3b\u529e, \u662f\u5609\u5174\u5ba3\u4f20\u601d\u60f3\u6218\u7ebf\u548c\u7cbe\u795e\u6587\u660e\u5efa\u8bbe\u7cfb\u7edf\u7684\u95e8\u6237\u7f51\u7ad9\uff0c\u5b97\u65e8\u662f\u4f20\u64ad\u6587\u660e\u3001\u5f15\u9886\u98ce\u5c1a\u3002http://a.app.qq.com/o/simple.jsp?pkgname=com.cynomex.activity&g_f=991653");  
              // Same text as the extra above.
              intent.putExtra(Intent.EXTRA_TEXT, "\u5609\u5174\u6587\u660e\u7f51\u7531\u5609\u5174\u6587\u660e\u529e\u4e3b\u529e, \u662f\u5609\u5174\u5ba3\u4f20\u601d\u60f3\u6218\u7ebf\u548c\u7cbe\u795e\u6587\u660e\u5efa\u8bbe\u7cfb\u7edf\u7684\u95e8\u6237\u7f51\u7ad9\uff0c\u5b97\u65e8\u662f\u4f20\u64ad\u6587\u660e\u3001\u5f15\u9886\u98ce\u5c1a\u3002http://a.app.qq.com/o/simple.jsp?pkgname=com.cynomex.activity&g_f=991653");
              // Uri.fromFile gives a file URI pointing at the path saved above.
              intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));
              // The target is launched in its own task.
              intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              // The chooser wraps the targeted intent and uses the same title string as the
              // subject extra.
              layout.activity.startActivity(Intent.createChooser(intent, "\u5609\u5174\u6587\u660e\u7f51"));  
          }
    }
    
}
