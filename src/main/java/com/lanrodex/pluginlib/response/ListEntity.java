package com.lanrodex.pluginlib.response;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Base of the model lists: a List backed by mList, to which every read and write is delegated.
 *
 * @param <T> The type of the list's items.
 */
public class ListEntity<T> extends AbstractList<T> {

    protected List<T> mList;

    /**
     * Starts with an empty list, so add works straight away.
     */
    public ListEntity() {
        mList = new ArrayList<T>();
    }

    /**
     * Uses the given list itself as the backing list.
     *
     * @param list Initial list of items.
     */
    public ListEntity(List<T> list) {
        mList = list;
    }

    public List<T> getList() {
        return mList;
    }

    @Override
    public T get(int location) {
        return mList.get(location);
    }

    @Override
    public int size() {
        return mList.size();
    }

    @Override
    public T set(int location, T object) {
        return mList.set(location, object);
    }

    @Override
    public void add(int location, T object) {
        mList.add(location, object);
    }

    @Override
    public boolean add(T object) {
        return mList.add(object);
    }

    @Override
    public T remove(int location) {
        return mList.remove(location);
    }

    @Override
    public void clear() {
        mList.clear();
    }

    @Override
    public Iterator<T> iterator() {
        return mList.iterator();
    }
}
