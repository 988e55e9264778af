package com.lanvarex.model;

public class CallResult {


	public int result; // 返回结果
	public String msg; // 返回的消息
	
	/**
	 * Sets both fields at once.
	 */
	public void setResult(int result,String msg){
		this.result=result;
		this.msg=msg;
	}
}
