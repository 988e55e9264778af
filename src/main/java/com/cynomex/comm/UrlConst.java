/*
 * Builds each service endpoint by appending a path to baseUrl once, when the class initializes.
 */
package com.cynomex.comm;

public final class UrlConst {
	/**
	 * Read only during static initialization, so every endpoint below shares this prefix and none
	 * is rebuilt later.
	 */
	private static String baseUrl="http://news.example:8989/news/";
	
	//获取当前的全部栏目
	public static String newsCategoryUrl = baseUrl + "newsCategory/getNewsCategory.do";
	
	//获取新闻列表
	public static String newsListUrl = baseUrl + "news/getNewsByCategoryId.do";
	
	//获取banner列表
	public static String bannerUrl = baseUrl + "newsCategory/getBanner.do";
	
	//获取新闻内容详细
	public static String newsDetailUrl = baseUrl + "news/getNewsDetailById.do";
	
	//新闻点赞
	public static String addPraiseUrl = baseUrl + "news/addPraise.do";
	
	public static String psasUrl = baseUrl + "pasa/getPsas.do";
	
	//获取公告列表
	public static String announcementUrl=baseUrl+"announ/getAnnouncement.do";
	
	//版本更新
	public static String versionUpdateUrl=baseUrl+"version/versionUpdate.do";

}
