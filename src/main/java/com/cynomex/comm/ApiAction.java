package com.cynomex.comm;

/**
 * The server calls and picture loads that tasks carry as their target.
 */
public enum ApiAction {
	getNewsCategory, getNewsByCategoryId, getNewBiner, getNewBinnerPic, getNewPic,
	getNewsDetailById, addPraise, getAnnouncement, getAnnouncementPic, getPsas,
	getPsasPic, getVersionUpdate
}
