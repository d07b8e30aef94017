/*
 * Stand-in for com.chad.library.adapter.base.entity.MultiItemEntity of BaseRecyclerViewAdapterHelper 2.x
 * (com.github.CymChad:BaseRecyclerViewAdapterHelper), which no registry serves in that form.
 */
package com.chad.library.adapter.base.entity;

/**
 * An item of a list with several row kinds; the adapter picks the row layout by this type.
 */
public interface MultiItemEntity {
    int getItemType();
}
