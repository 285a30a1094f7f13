/*
 * List operations the adapters implement: add one or many items, remove by position, clear, and
 * read the list.
 */
package com.belvoro.player.adapter;

import java.util.List;

public interface ItemList<T> {
    void addItem(T t);

    void removeItem(int position);


    void addItems(List<T> items);

    /**
     * 清除所有数据并通知界面刷新<br/>
     * (如不需要刷新界面，可直接调用getItems方法获取原始数据进行操作)
     */
    void clear();

    List<T> getItems();
}
