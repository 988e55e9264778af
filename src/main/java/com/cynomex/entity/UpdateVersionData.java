/*
 * Carries the version update details: an update type, a prompt message, a download URL, a file
 * size and an update time, each stored as given through getters and setters.
 */
package com.cynomex.entity;

public class UpdateVersionData {
	private int updateType;//更新类型
	
	private String updateMsg;//更新提示语
	
	private String downUrl;//更新下载地址
	
	/**
	 * An int, so sizes above Integer.MAX_VALUE cannot be represented.
	 */
	private int fileSize;//文件大小
	
	private String updateTime;//更新时间
	
    public String getDownUrl() {
		return downUrl;
	}

	public int getFileSize() {
		return fileSize;
	}

	public String getUpdateMsg() {
		return updateMsg;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public int getUpdateType() {
		return updateType;
	}

	public void setDownUrl(String downUrl) {
		this.downUrl = downUrl;
	}

	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}

	public void setUpdateMsg(String updateMsg) {
		this.updateMsg = updateMsg;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}


}
