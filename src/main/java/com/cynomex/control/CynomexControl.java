/*
 * Wraps each endpoint in UrlConst as a typed call: every method hands the endpoint, its JSON
 * parameters and the expected result class to the inherited bManage.request and casts the returned
 * object to that class. The methods keep no state of their own and share only bManage from
 * BaseControl.
 */
package com.cynomex.control;

import com.cynomex.comm.UrlConst;
import com.cynomex.entity.AnnouncementEntity;
import com.cynomex.entity.BinnerEntity;
import com.cynomex.entity.CategoryEntity;
import com.cynomex.entity.NewDetailEntity;
import com.cynomex.entity.NewListEntity;
import com.cynomex.entity.PsasEntity;
import com.cynomex.entity.UpdateVersionEntity;
import com.lanvarex.control.BaseControl;
import com.lanvarex.model.CallResult;

import org.json.JSONObject;

public class CynomexControl extends BaseControl{
	//获取当前的全部栏目
	public CategoryEntity getNewsCategory(JSONObject param) {
		// A null result passes through the cast unchanged; an object of another type would throw
		// ClassCastException.
		CategoryEntity entity=(CategoryEntity) bManage.request(UrlConst.newsCategoryUrl, param,CategoryEntity.class);
		return entity;
	}
	
	//获取banner列表
	public BinnerEntity getBinnerByCategoryId(JSONObject param) {
		BinnerEntity entity=(BinnerEntity) bManage.request(UrlConst.bannerUrl, param,BinnerEntity.class);
		return entity;
	}
	
	//获取新闻列表
	public NewListEntity getNewsByCategoryId(JSONObject param) {
		NewListEntity entity=(NewListEntity) bManage.request(UrlConst.newsListUrl, param,NewListEntity.class);
		return entity;
	}
	
	//获取新闻内容详细
	public NewDetailEntity getNewsDetailById(JSONObject param) {
		NewDetailEntity entity=(NewDetailEntity) bManage.request(UrlConst.newsDetailUrl, param,NewDetailEntity.class);
		return entity;
	}
	
	//新闻点赞
	public CallResult addPraise(JSONObject param) {
		// Requests the CallResult base type itself, unlike the other methods that ask for a
		// subclass carrying data.
		CallResult entity=(CallResult) bManage.request(UrlConst.addPraiseUrl, param,CallResult.class);
		return entity;
	}
	
	public PsasEntity getPsas(JSONObject param) {
		// Same pattern for the psasUrl endpoint, yielding a PsasEntity whose data is a list of
		// PsasData.
		PsasEntity entity=(PsasEntity) bManage.request(UrlConst.psasUrl, param,PsasEntity.class);
		return entity;
	}
	
	//获取公告列表
	public AnnouncementEntity getAnnouncement(JSONObject param) {
		AnnouncementEntity entity=(AnnouncementEntity) bManage.request(UrlConst.announcementUrl, param,AnnouncementEntity.class);
		return entity;
	}
	
	//获取版本更新
	public UpdateVersionEntity getUpdateVersion(JSONObject param) {
		UpdateVersionEntity entity=(UpdateVersionEntity) bManage.request(UrlConst.versionUpdateUrl, param,UpdateVersionEntity.class);
		return entity;
	}
}
