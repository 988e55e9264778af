/*
 * Result of the version update call: the CallResult base plus one UpdateVersionData.
 */
package com.cynomex.entity;

import com.lanvarex.model.CallResult;

public class UpdateVersionEntity extends CallResult{
	private UpdateVersionData data;

	public UpdateVersionData getData() {
		return data;
	}

	public void setData(UpdateVersionData data) {
		this.data = data;
	}
	
}
