package com.wellelor.parameter.listener;

/**
 * 更新事件被触发时的监听
 *
 */
public interface OnUpdateListener {

	/**
	 * 更新的点击事件
	 * 
	 * @param isUpdate
	 *            是否有更新的信息
	 */
	public void update(boolean isUpdate);

}
