/*
 * Holds one news item as read by NewsAdapter2: title, issuestime and image are shown in the list
 * row, while isPush and browseNum pick the badge. The remaining fields are carried with it through
 * plain getters and setters.
 */
package com.cynomex.entity;

public class NewData {
    private String newsId;
    private String image;
    /**
     * NewsAdapter2 calls equals on title, issuestime and image, so they must not be null for items
     * it displays.
     */
    private String issuestime;
    private String link;
    /**
     * Kept as a String, unlike browseNum, so any arithmetic on it needs parsing first.
     */
    private String praiseNum;//赞
    private String source;
    private String summary; 
    private String title; 
    /**
     * Compared against 100 in the adapter; 100 or more shows the hot badge, which overrides the
     * push badge.
     */
    private int browseNum;//阅读量
    /**
     * Only the value 1 shows the new badge in the adapter; any other value hides it.
     */
    private int isPush;//是否推荐
    private int isBanner;

    
    public String getIssuestime() {
		return issuestime;
	}

	public void setIssuestime(String issuestime) {
		this.issuestime = issuestime;
	}

	public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getIsBanner() {
        return isBanner;
    }

    public void setIsBanner(int isBanner) {
        this.isBanner = isBanner;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }



    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }


    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }

    public int getIsPush() {
        return isPush;
    }

    public void setIsPush(int isPush) {
        this.isPush = isPush;
    }

}
