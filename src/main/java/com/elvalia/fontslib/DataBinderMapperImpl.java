/*
 * Maps layout ids to data-binding classes for this module, but binds no layouts itself. Its layout
 * table is empty, so every lookup returns null or 0. Binding requests therefore fall through to
 * the delegate mapper it returns from collectDependencies.
 */
package com.elvalia.fontslib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Never filled in here, so get() returns its default of 0 for every id and the tag checks
     * below never run.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> delegateMappers = new ArrayList<DataBinderMapper>(1);
        // The only dependency is the data binding library's base adapters mapper, built fresh on
        // each call.
        delegateMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return delegateMappers;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only a positive mapping reaches the tag check; with the empty table this branch is
        // skipped and null is returned.
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before views[0] is read, which would otherwise throw.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
