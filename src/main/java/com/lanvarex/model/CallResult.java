package com.lanvarex.model;

public class CallResult {


	public int result; // 返回结果
	public String msg; // 返回的消息
	
	/**
	 * Sets both fields at once; despite the name, nothing is run.
	 */
	public void execute(int result,String msg){
		this.result=result;
		this.msg=msg;
	}
}
