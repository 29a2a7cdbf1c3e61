/*
 * Holds the data-binding lookups for this module and hands real binding work to the mappers listed
 * by collectDependencies. Both getDataBinder overloads only check for a missing root tag on
 * layouts that appear in the internal table, and they always return null. getLayoutId and
 * convertBrIdToString read the two holder maps, which are built on first use.
 */
package app.di.component;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.text.ObfuscatedStrings;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Maps a layout id to an internal index, with no entries added here. A missing key reads as 0,
   * so only ids stored with a positive value trigger the tag check.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException(ObfuscatedStrings.getString("qapqv"));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // A null or empty array returns null before view[0] is read, so the index step cannot fail on
    // empty input.
    if(view == null || view.length == 0) {
      return null;
    }
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if(view[0].getTag() == null) {
        throw new RuntimeException(ObfuscatedStrings.getString("qapq1"));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as any tag that has no entry in LayoutIdHolder.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdHolder.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id without an entry. BrIdHolder registers only id 0.
    return BrIdHolder.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base-adapters mapper comes first and this module's base mapper second.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new DataBinderMapperImpl());
    result.add(new com.app.base.AppDataBinderMapper());
    return result;
  }

  /**
   * These nested holder classes are initialised only when first touched, so each map is built on
   * the first getLayoutId or convertBrIdToString call.
   */
  private static class LayoutIdHolder {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }

  private static class BrIdHolder {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);
    static {
      sKeys.put(0, ObfuscatedStrings.getString("qapVQ"));
    }
  }
}
