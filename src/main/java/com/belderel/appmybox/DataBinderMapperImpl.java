/*
 * Turns a layout resource id and a root view into the matching binding object for this app's 26
 * layouts, as an androidx DataBinderMapper. A resource id is first mapped to a dense local
 * constant through INTERNAL_LAYOUT_ID_LOOKUP. A switch then checks the root view's tag against the
 * expected "layout/<name>_0" string before constructing the binding. getLayoutId goes the other
 * way, from tag to resource id, through InnerLayoutIdLookup, and convertBrIdToString maps small
 * numeric ids to property names through InnerBrLookup. The lookup tables and the switch list the
 * same layouts, so a layout added to one must be added to all of them.
 */
package com.belderel.appmybox;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belderel.appmybox.databinding.FragmentAddBoxBindingImpl;
import com.belderel.appmybox.databinding.FragmentAddCollectionBindingImpl;
import com.belderel.appmybox.databinding.FragmentAddItemBindingImpl;
import com.belderel.appmybox.databinding.FragmentBoxItemBindingImpl;
import com.belderel.appmybox.databinding.FragmentCollectionBindingImpl;
import com.belderel.appmybox.databinding.FragmentEditBoxBindingImpl;
import com.belderel.appmybox.databinding.FragmentEditCollectionBindingImpl;
import com.belderel.appmybox.databinding.FragmentEditItemBindingImpl;
import com.belderel.appmybox.databinding.FragmentSearchBoxItemBindingImpl;
import com.belderel.appmybox.databinding.FragmentSearchBoxQrBindingImpl;
import com.belderel.appmybox.databinding.FragmentSearchCollectionBindingImpl;
import com.belderel.appmybox.databinding.ItemSearchBoxBindingImpl;
import com.belderel.appmybox.databinding.ItemSearchCategoryBindingImpl;
import com.belderel.appmybox.databinding.ItemSearchCollectionBindingImpl;
import com.belderel.appmybox.databinding.ItemSearchElementBindingImpl;
import com.belderel.appmybox.databinding.ListViewShareBindingImpl;
import com.belderel.appmybox.databinding.RecyclerViewBoxBindingImpl;
import com.belderel.appmybox.databinding.RecyclerViewCategoryBindingImpl;
import com.belderel.appmybox.databinding.RecyclerViewCollectionBindingImpl;
import com.belderel.appmybox.databinding.RecyclerViewCombinedObjectBindingImpl;
import com.belderel.appmybox.databinding.RecyclerViewItemBindingImpl;
import com.belderel.appmybox.databinding.RecyclerViewLocationBindingImpl;
import com.belderel.appmybox.databinding.RecyclerViewVisualBindingImpl;
import com.belderel.appmybox.databinding.SpinnerViewBoxBindingImpl;
import com.belderel.appmybox.databinding.SpinnerViewCollectionBindingImpl;
import com.belderel.appmybox.databinding.SpinnerViewValueBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless apart from static lookup tables, which are filled once during class initialization and
 * only read afterwards, so one instance behaves like any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants run densely from 1 to 26, and none is 0. That matters because
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder treats any result that is
   * not positive as "not one of our layouts".
   */
  private static final int LAYOUT_FRAGMENTADDBOX = 1;

  private static final int LAYOUT_FRAGMENTADDCOLLECTION = 2;

  private static final int LAYOUT_FRAGMENTADDITEM = 3;

  private static final int LAYOUT_FRAGMENTBOXITEM = 4;

  private static final int LAYOUT_FRAGMENTCOLLECTION = 5;

  private static final int LAYOUT_FRAGMENTEDITBOX = 6;

  private static final int LAYOUT_FRAGMENTEDITCOLLECTION = 7;

  private static final int LAYOUT_FRAGMENTEDITITEM = 8;

  private static final int LAYOUT_FRAGMENTSEARCHBOXITEM = 9;

  private static final int LAYOUT_FRAGMENTSEARCHBOXQR = 10;

  private static final int LAYOUT_FRAGMENTSEARCHCOLLECTION = 11;

  private static final int LAYOUT_ITEMSEARCHBOX = 12;

  private static final int LAYOUT_ITEMSEARCHCATEGORY = 13;

  private static final int LAYOUT_ITEMSEARCHCOLLECTION = 14;

  private static final int LAYOUT_ITEMSEARCHELEMENT = 15;

  private static final int LAYOUT_LISTVIEWSHARE = 16;

  private static final int LAYOUT_RECYCLERVIEWBOX = 17;

  private static final int LAYOUT_RECYCLERVIEWCATEGORY = 18;

  private static final int LAYOUT_RECYCLERVIEWCOLLECTION = 19;

  private static final int LAYOUT_RECYCLERVIEWCOMBINEDOBJECT = 20;

  private static final int LAYOUT_RECYCLERVIEWITEM = 21;

  private static final int LAYOUT_RECYCLERVIEWLOCATION = 22;

  private static final int LAYOUT_RECYCLERVIEWVISUAL = 23;

  private static final int LAYOUT_SPINNERVIEWBOX = 24;

  private static final int LAYOUT_SPINNERVIEWCOLLECTION = 25;

  private static final int LAYOUT_SPINNERVIEWVALUE = 26;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above; the capacity of 26
   * equals the number of puts below, so the array does not have to grow during the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Each resource id appears once; putting the same key twice would keep only the later value
    // and make the earlier layout unreachable in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_box, LAYOUT_FRAGMENTADDBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_collection, LAYOUT_FRAGMENTADDCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_item, LAYOUT_FRAGMENTADDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_box_item, LAYOUT_FRAGMENTBOXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collection, LAYOUT_FRAGMENTCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_box, LAYOUT_FRAGMENTEDITBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_collection, LAYOUT_FRAGMENTEDITCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_item, LAYOUT_FRAGMENTEDITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_box_item, LAYOUT_FRAGMENTSEARCHBOXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_box_qr, LAYOUT_FRAGMENTSEARCHBOXQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_collection, LAYOUT_FRAGMENTSEARCHCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_box, LAYOUT_ITEMSEARCHBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_category, LAYOUT_ITEMSEARCHCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_collection, LAYOUT_ITEMSEARCHCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_element, LAYOUT_ITEMSEARCHELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_view_share, LAYOUT_LISTVIEWSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_view_box, LAYOUT_RECYCLERVIEWBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_view_category, LAYOUT_RECYCLERVIEWCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_view_collection, LAYOUT_RECYCLERVIEWCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_view_combined_object, LAYOUT_RECYCLERVIEWCOMBINEDOBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_view_item, LAYOUT_RECYCLERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_view_location, LAYOUT_RECYCLERVIEWLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_view_visual, LAYOUT_RECYCLERVIEWVISUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spinner_view_box, LAYOUT_SPINNERVIEWBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spinner_view_collection, LAYOUT_SPINNERVIEWCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spinner_view_value, LAYOUT_SPINNERVIEWVALUE);
  }

  /**
   * Single-root variant. It returns null for layout ids it does not know, so the caller can try
   * another mapper. For a known id it returns a binding, or throws when the view's tag is missing
   * or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, so it skips the whole block and reaches the null return
    // at the end. For example, R.layout.fragment_add_box yields 1, which selects the
    // LAYOUT_FRAGMENTADDBOX case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong to this mapper, so views of other
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case returns or throws, so control never falls through to the next case or leaves the
      // switch for a known id. For example, R.layout.recycler_view_item becomes 21, and the view's
      // tag must equal "layout/recycler_view_item_0".
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTADDBOX: {
          // The string literal is the receiver of equals, so a tag that is not a String, or a
          // String with another suffix such as "_1", simply fails the test and leads to the throw
          // below.
          if("layout/fragment_add_box_0".equals(tag)) {
            return new FragmentAddBoxBindingImpl(component, view);
          }
          // The message includes the received tag, so a view inflated from the wrong layout file
          // shows up directly in the exception text.
          throw new IllegalArgumentException("The tag for fragment_add_box is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDCOLLECTION: {
          if("layout/fragment_add_collection_0".equals(tag)) {
            return new FragmentAddCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDITEM: {
          if("layout/fragment_add_item_0".equals(tag)) {
            return new FragmentAddItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOXITEM: {
          if("layout/fragment_box_item_0".equals(tag)) {
            return new FragmentBoxItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_box_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTION: {
          if("layout/fragment_collection_0".equals(tag)) {
            return new FragmentCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITBOX: {
          if("layout/fragment_edit_box_0".equals(tag)) {
            return new FragmentEditBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_box is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITCOLLECTION: {
          if("layout/fragment_edit_collection_0".equals(tag)) {
            return new FragmentEditCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITITEM: {
          if("layout/fragment_edit_item_0".equals(tag)) {
            return new FragmentEditItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHBOXITEM: {
          if("layout/fragment_search_box_item_0".equals(tag)) {
            return new FragmentSearchBoxItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_box_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHBOXQR: {
          if("layout/fragment_search_box_qr_0".equals(tag)) {
            return new FragmentSearchBoxQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_box_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHCOLLECTION: {
          if("layout/fragment_search_collection_0".equals(tag)) {
            return new FragmentSearchCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHBOX: {
          if("layout/item_search_box_0".equals(tag)) {
            return new ItemSearchBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_box is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHCATEGORY: {
          if("layout/item_search_category_0".equals(tag)) {
            return new ItemSearchCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHCOLLECTION: {
          if("layout/item_search_collection_0".equals(tag)) {
            return new ItemSearchCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHELEMENT: {
          if("layout/item_search_element_0".equals(tag)) {
            return new ItemSearchElementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_element is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTVIEWSHARE: {
          if("layout/list_view_share_0".equals(tag)) {
            return new ListViewShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_view_share is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWBOX: {
          if("layout/recycler_view_box_0".equals(tag)) {
            return new RecyclerViewBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_view_box is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWCATEGORY: {
          if("layout/recycler_view_category_0".equals(tag)) {
            return new RecyclerViewCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_view_category is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWCOLLECTION: {
          if("layout/recycler_view_collection_0".equals(tag)) {
            return new RecyclerViewCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_view_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWCOMBINEDOBJECT: {
          if("layout/recycler_view_combined_object_0".equals(tag)) {
            return new RecyclerViewCombinedObjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_view_combined_object is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWITEM: {
          if("layout/recycler_view_item_0".equals(tag)) {
            return new RecyclerViewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_view_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWLOCATION: {
          if("layout/recycler_view_location_0".equals(tag)) {
            return new RecyclerViewLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_view_location is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWVISUAL: {
          if("layout/recycler_view_visual_0".equals(tag)) {
            return new RecyclerViewVisualBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_view_visual is invalid. Received: " + tag);
        }
        case  LAYOUT_SPINNERVIEWBOX: {
          if("layout/spinner_view_box_0".equals(tag)) {
            return new SpinnerViewBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for spinner_view_box is invalid. Received: " + tag);
        }
        case  LAYOUT_SPINNERVIEWCOLLECTION: {
          if("layout/spinner_view_collection_0".equals(tag)) {
            return new SpinnerViewCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for spinner_view_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_SPINNERVIEWVALUE: {
          if("layout/spinner_view_value_0".equals(tag)) {
            return new SpinnerViewValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for spinner_view_value is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, meaning the layout id is not one of the 26 in the
    // table.
    return null;
  }

  /**
   * Multi-root variant. A null or empty array gives null. For a known layout, an untagged first
   * view throws, but every path that does not throw returns null, so none of these layouts is
   * bound through this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other elements of the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: it maps a tag string such as
   * "layout/spinner_view_value_0" to R.layout.spinner_view_value. A null or unrecognised tag gives
   * 0, which does not match any layout resource id in the tables here.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here triggers the initialization of InnerLayoutIdLookup on first use, so the
    // HashMap is only built when a tag lookup is actually needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing; returning tmpVal directly would throw
    // NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the property name for a numeric id. For example, 1 gives "boxViewModel" and 3 gives
   * "viewModel", while ids outside 0 to 3 give null, because SparseArray.get returns null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new single-element list on each call, holding a fresh instance of the base adapters
   * mapper, so that the library also consults that mapper for layouts this class does not handle.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its static block runs only on first access to sKeys, so the id-to-name table
   * costs nothing until convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 stands for "_all" rather than for a named property; the other three ids map to view
      // model property names.
      sKeys.put(0, "_all");
      sKeys.put(1, "boxViewModel");
      sKeys.put(2, "itemViewModel");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * The keys must be the exact strings compared in the switch of getDataBinder, and the values the
   * same R.layout ids keyed in INTERNAL_LAYOUT_ID_LOOKUP, so that getLayoutId and getDataBinder
   * agree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // The "_0" suffix matches the tag each case in getDataBinder expects on the layout's root
      // view.
      sKeys.put("layout/fragment_add_box_0", com.belderel.appmybox.R.layout.fragment_add_box);
      sKeys.put("layout/fragment_add_collection_0", com.belderel.appmybox.R.layout.fragment_add_collection);
      sKeys.put("layout/fragment_add_item_0", com.belderel.appmybox.R.layout.fragment_add_item);
      sKeys.put("layout/fragment_box_item_0", com.belderel.appmybox.R.layout.fragment_box_item);
      sKeys.put("layout/fragment_collection_0", com.belderel.appmybox.R.layout.fragment_collection);
      sKeys.put("layout/fragment_edit_box_0", com.belderel.appmybox.R.layout.fragment_edit_box);
      sKeys.put("layout/fragment_edit_collection_0", com.belderel.appmybox.R.layout.fragment_edit_collection);
      sKeys.put("layout/fragment_edit_item_0", com.belderel.appmybox.R.layout.fragment_edit_item);
      sKeys.put("layout/fragment_search_box_item_0", com.belderel.appmybox.R.layout.fragment_search_box_item);
      sKeys.put("layout/fragment_search_box_qr_0", com.belderel.appmybox.R.layout.fragment_search_box_qr);
      sKeys.put("layout/fragment_search_collection_0", com.belderel.appmybox.R.layout.fragment_search_collection);
      sKeys.put("layout/item_search_box_0", com.belderel.appmybox.R.layout.item_search_box);
      sKeys.put("layout/item_search_category_0", com.belderel.appmybox.R.layout.item_search_category);
      sKeys.put("layout/item_search_collection_0", com.belderel.appmybox.R.layout.item_search_collection);
      sKeys.put("layout/item_search_element_0", com.belderel.appmybox.R.layout.item_search_element);
      sKeys.put("layout/list_view_share_0", com.belderel.appmybox.R.layout.list_view_share);
      sKeys.put("layout/recycler_view_box_0", com.belderel.appmybox.R.layout.recycler_view_box);
      sKeys.put("layout/recycler_view_category_0", com.belderel.appmybox.R.layout.recycler_view_category);
      sKeys.put("layout/recycler_view_collection_0", com.belderel.appmybox.R.layout.recycler_view_collection);
      sKeys.put("layout/recycler_view_combined_object_0", com.belderel.appmybox.R.layout.recycler_view_combined_object);
      sKeys.put("layout/recycler_view_item_0", com.belderel.appmybox.R.layout.recycler_view_item);
      sKeys.put("layout/recycler_view_location_0", com.belderel.appmybox.R.layout.recycler_view_location);
      sKeys.put("layout/recycler_view_visual_0", com.belderel.appmybox.R.layout.recycler_view_visual);
      sKeys.put("layout/spinner_view_box_0", com.belderel.appmybox.R.layout.spinner_view_box);
      sKeys.put("layout/spinner_view_collection_0", com.belderel.appmybox.R.layout.spinner_view_collection);
      sKeys.put("layout/spinner_view_value_0", com.belderel.appmybox.R.layout.spinner_view_value);
    }
  }
}
