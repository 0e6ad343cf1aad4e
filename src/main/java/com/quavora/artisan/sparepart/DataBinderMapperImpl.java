/*
 * Maps this module's layout resources to their generated data-binding classes and back. A layout
 * resource id is first turned into a small local id from 1 to 25 through
 * INTERNAL_LAYOUT_ID_LOOKUP. The single-view getDataBinder then switches on that id, checks the
 * root view's tag string and builds the matching binding class. getLayoutId runs the other way,
 * from a tag string to the resource id via InnerLayoutIdLookup, and convertBrIdToString turns a
 * binding-variable id into its name via InnerBrLookup. The tables are filled in static
 * initializers and must agree: every layout needs its entry in both tables and its case in the
 * switch.
 */
package com.quavora.artisan.sparepart;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.sparepart.databinding.ActivityConfirmApplyMaterialBindingImpl;
import com.quavora.artisan.sparepart.databinding.ActivityDetailApplyReturnRecordBindingImpl;
import com.quavora.artisan.sparepart.databinding.ActivityFittingApplyHistoryBindingImpl;
import com.quavora.artisan.sparepart.databinding.ActivityFittingDepositBindingImpl;
import com.quavora.artisan.sparepart.databinding.ActivityMyFittingBindingImpl;
import com.quavora.artisan.sparepart.databinding.ActivityPlaceOrderFittingBindingImpl;
import com.quavora.artisan.sparepart.databinding.ActivitySendBackBindingImpl;
import com.quavora.artisan.sparepart.databinding.ActivitySendBackDetailBindingImpl;
import com.quavora.artisan.sparepart.databinding.ActivitySendBackMerchantManageBindingImpl;
import com.quavora.artisan.sparepart.databinding.ItemDepositFittingBindingImpl;
import com.quavora.artisan.sparepart.databinding.ItemFittingApplyHistoryBindingImpl;
import com.quavora.artisan.sparepart.databinding.ItemFittingApplyReturnRecordBindingImpl;
import com.quavora.artisan.sparepart.databinding.ItemFittingBindingImpl;
import com.quavora.artisan.sparepart.databinding.ItemFittingSelectNumRvBindingImpl;
import com.quavora.artisan.sparepart.databinding.ItemFittingStorageBindingImpl;
import com.quavora.artisan.sparepart.databinding.ItemInventoryBindingImpl;
import com.quavora.artisan.sparepart.databinding.ItemNeedSendBackDetailBindingImpl;
import com.quavora.artisan.sparepart.databinding.ItemSendBackFittingBindingImpl;
import com.quavora.artisan.sparepart.databinding.ItemSendBackManageMonthCateBindingImpl;
import com.quavora.artisan.sparepart.databinding.ItemSendBackManageMonthLogDataBindingImpl;
import com.quavora.artisan.sparepart.databinding.ItemSendBackManageMonthMiddleBindingImpl;
import com.quavora.artisan.sparepart.databinding.ItemSendBackManageMonthTitleBindingImpl;
import com.quavora.artisan.sparepart.databinding.ItemSendBackOrderDetailBindingImpl;
import com.quavora.artisan.sparepart.databinding.ItemSendBackPartsBindingImpl;
import com.quavora.artisan.sparepart.databinding.ItemSendBackPartsDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every lookup reads the static tables below, so any two instances behave
 * the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 25 with no gaps, and 0 is left unused. SparseIntArray.get returns 0
   * for a key it does not hold, and getDataBinder treats 0 as a layout this mapper does not list.
   */
  private static final int LAYOUT_ACTIVITYCONFIRMAPPLYMATERIAL = 1;

  private static final int LAYOUT_ACTIVITYDETAILAPPLYRETURNRECORD = 2;

  private static final int LAYOUT_ACTIVITYFITTINGAPPLYHISTORY = 3;

  private static final int LAYOUT_ACTIVITYFITTINGDEPOSIT = 4;

  private static final int LAYOUT_ACTIVITYMYFITTING = 5;

  private static final int LAYOUT_ACTIVITYPLACEORDERFITTING = 6;

  private static final int LAYOUT_ACTIVITYSENDBACK = 7;

  private static final int LAYOUT_ACTIVITYSENDBACKDETAIL = 8;

  private static final int LAYOUT_ACTIVITYSENDBACKMERCHANTMANAGE = 9;

  private static final int LAYOUT_ITEMDEPOSITFITTING = 10;

  private static final int LAYOUT_ITEMFITTING = 11;

  private static final int LAYOUT_ITEMFITTINGAPPLYHISTORY = 12;

  private static final int LAYOUT_ITEMFITTINGAPPLYRETURNRECORD = 13;

  private static final int LAYOUT_ITEMFITTINGSELECTNUMRV = 14;

  private static final int LAYOUT_ITEMFITTINGSTORAGE = 15;

  private static final int LAYOUT_ITEMINVENTORY = 16;

  private static final int LAYOUT_ITEMNEEDSENDBACKDETAIL = 17;

  private static final int LAYOUT_ITEMSENDBACKFITTING = 18;

  private static final int LAYOUT_ITEMSENDBACKMANAGEMONTHCATE = 19;

  private static final int LAYOUT_ITEMSENDBACKMANAGEMONTHLOGDATA = 20;

  private static final int LAYOUT_ITEMSENDBACKMANAGEMONTHMIDDLE = 21;

  private static final int LAYOUT_ITEMSENDBACKMANAGEMONTHTITLE = 22;

  private static final int LAYOUT_ITEMSENDBACKORDERDETAIL = 23;

  private static final int LAYOUT_ITEMSENDBACKPARTS = 24;

  /**
   * The highest local id, 25, equals the number of layouts and the initial capacity given to both
   * lookup tables. Adding a layout means a new id 26, a new put in both tables and a new switch
   * case.
   */
  private static final int LAYOUT_ITEMSENDBACKPARTSDETAIL = 25;

  /**
   * Keyed by R.layout resource id and valued by the local ids above; the static block below fills
   * it once, when the class loads.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Each put pairs one layout resource with its own local id. A resource missing here makes both
    // getDataBinder methods return null for it, even if it has a switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_apply_material, LAYOUT_ACTIVITYCONFIRMAPPLYMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_apply_return_record, LAYOUT_ACTIVITYDETAILAPPLYRETURNRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fitting_apply_history, LAYOUT_ACTIVITYFITTINGAPPLYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fitting_deposit, LAYOUT_ACTIVITYFITTINGDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_fitting, LAYOUT_ACTIVITYMYFITTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_place_order_fitting, LAYOUT_ACTIVITYPLACEORDERFITTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_back, LAYOUT_ACTIVITYSENDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_back_detail, LAYOUT_ACTIVITYSENDBACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_back_merchant_manage, LAYOUT_ACTIVITYSENDBACKMERCHANTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_deposit_fitting, LAYOUT_ITEMDEPOSITFITTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fitting, LAYOUT_ITEMFITTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fitting_apply_history, LAYOUT_ITEMFITTINGAPPLYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fitting_apply_return_record, LAYOUT_ITEMFITTINGAPPLYRETURNRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fitting_select_num_rv, LAYOUT_ITEMFITTINGSELECTNUMRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fitting_storage, LAYOUT_ITEMFITTINGSTORAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inventory, LAYOUT_ITEMINVENTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_need_send_back_detail, LAYOUT_ITEMNEEDSENDBACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_send_back_fitting, LAYOUT_ITEMSENDBACKFITTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_send_back_manage_month_cate, LAYOUT_ITEMSENDBACKMANAGEMONTHCATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_send_back_manage_month_log_data, LAYOUT_ITEMSENDBACKMANAGEMONTHLOGDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_send_back_manage_month_middle, LAYOUT_ITEMSENDBACKMANAGEMONTHMIDDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_send_back_manage_month_title, LAYOUT_ITEMSENDBACKMANAGEMONTHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_send_back_order_detail, LAYOUT_ITEMSENDBACKORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_send_back_parts, LAYOUT_ITEMSENDBACKPARTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_send_back_parts_detail, LAYOUT_ITEMSENDBACKPARTSDETAIL);
  }

  /**
   * Builds the binding for a single root view already inflated from layoutId. The id is translated
   * to a local id, and the root view's tag must name the same layout with a _0 suffix. The
   * component and view are then passed to the constructor of the matching BindingImpl. Example:
   * R.layout.item_inventory gives 16, the tag must equal "layout/item_inventory_0", and an
   * ItemInventoryBindingImpl is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray finds the resource id by binary search over its sorted keys and yields 0 when
    // the id is absent.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout is not listed here, so the method skips every check and
    // returns null without touching the view.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout whose root has no tag cannot be matched to a binding class, so this fails
      // with an exception instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws. For any local id the lookup table can
      // yield, the final return null is therefore never reached.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCONFIRMAPPLYMATERIAL: {
          // equals is called on the string literal, so a tag of another type, such as an Integer,
          // fails the comparison and reaches the throw below.
          if ("layout/activity_confirm_apply_material_0".equals(tag)) {
            return new ActivityConfirmApplyMaterialBindingImpl(component, view);
          }
          // A tag naming a different layout ends here with the received tag in the message. For
          // example, "layout/activity_send_back_detail_0" arriving while layoutId is
          // activity_send_back lands in this throw.
          throw new IllegalArgumentException("The tag for activity_confirm_apply_material is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILAPPLYRETURNRECORD: {
          if ("layout/activity_detail_apply_return_record_0".equals(tag)) {
            return new ActivityDetailApplyReturnRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_apply_return_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFITTINGAPPLYHISTORY: {
          if ("layout/activity_fitting_apply_history_0".equals(tag)) {
            return new ActivityFittingApplyHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fitting_apply_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFITTINGDEPOSIT: {
          if ("layout/activity_fitting_deposit_0".equals(tag)) {
            return new ActivityFittingDepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fitting_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFITTING: {
          if ("layout/activity_my_fitting_0".equals(tag)) {
            return new ActivityMyFittingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_fitting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLACEORDERFITTING: {
          if ("layout/activity_place_order_fitting_0".equals(tag)) {
            return new ActivityPlaceOrderFittingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_place_order_fitting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDBACK: {
          if ("layout/activity_send_back_0".equals(tag)) {
            return new ActivitySendBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDBACKDETAIL: {
          if ("layout/activity_send_back_detail_0".equals(tag)) {
            return new ActivitySendBackDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_back_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDBACKMERCHANTMANAGE: {
          if ("layout/activity_send_back_merchant_manage_0".equals(tag)) {
            return new ActivitySendBackMerchantManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_back_merchant_manage is invalid. Received: " + tag);
        }
        // Local ids from 10 onward are the item_ layouts, and they follow the same tag rule as the
        // activity_ cases above.
        case  LAYOUT_ITEMDEPOSITFITTING: {
          if ("layout/item_deposit_fitting_0".equals(tag)) {
            return new ItemDepositFittingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_deposit_fitting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFITTING: {
          if ("layout/item_fitting_0".equals(tag)) {
            return new ItemFittingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fitting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFITTINGAPPLYHISTORY: {
          if ("layout/item_fitting_apply_history_0".equals(tag)) {
            return new ItemFittingApplyHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fitting_apply_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFITTINGAPPLYRETURNRECORD: {
          if ("layout/item_fitting_apply_return_record_0".equals(tag)) {
            return new ItemFittingApplyReturnRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fitting_apply_return_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFITTINGSELECTNUMRV: {
          if ("layout/item_fitting_select_num_rv_0".equals(tag)) {
            return new ItemFittingSelectNumRvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fitting_select_num_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFITTINGSTORAGE: {
          if ("layout/item_fitting_storage_0".equals(tag)) {
            return new ItemFittingStorageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fitting_storage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVENTORY: {
          if ("layout/item_inventory_0".equals(tag)) {
            return new ItemInventoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_inventory is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEEDSENDBACKDETAIL: {
          if ("layout/item_need_send_back_detail_0".equals(tag)) {
            return new ItemNeedSendBackDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_need_send_back_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSENDBACKFITTING: {
          if ("layout/item_send_back_fitting_0".equals(tag)) {
            return new ItemSendBackFittingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_send_back_fitting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSENDBACKMANAGEMONTHCATE: {
          if ("layout/item_send_back_manage_month_cate_0".equals(tag)) {
            return new ItemSendBackManageMonthCateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_send_back_manage_month_cate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSENDBACKMANAGEMONTHLOGDATA: {
          if ("layout/item_send_back_manage_month_log_data_0".equals(tag)) {
            return new ItemSendBackManageMonthLogDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_send_back_manage_month_log_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSENDBACKMANAGEMONTHMIDDLE: {
          if ("layout/item_send_back_manage_month_middle_0".equals(tag)) {
            return new ItemSendBackManageMonthMiddleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_send_back_manage_month_middle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSENDBACKMANAGEMONTHTITLE: {
          if ("layout/item_send_back_manage_month_title_0".equals(tag)) {
            return new ItemSendBackManageMonthTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_send_back_manage_month_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSENDBACKORDERDETAIL: {
          if ("layout/item_send_back_order_detail_0".equals(tag)) {
            return new ItemSendBackOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_send_back_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSENDBACKPARTS: {
          if ("layout/item_send_back_parts_0".equals(tag)) {
            return new ItemSendBackPartsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_send_back_parts is invalid. Received: " + tag);
        }
        // This is the last case, local id 25. A new layout needs its case after this one, with the
        // tag literal identical to its key in InnerLayoutIdLookup.
        case  LAYOUT_ITEMSENDBACKPARTSDETAIL: {
          if ("layout/item_send_back_parts_detail_0".equals(tag)) {
            return new ItemSendBackPartsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_send_back_parts_detail is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of this mapper's 25 layouts.
    return null;
  }

  /**
   * Variant for a layout with several root views. It checks the first root's tag for a listed
   * layout but builds no binding, so it returns null in every case that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before the lookup, which also keeps the views[0]
        // access below from failing.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root view's tag is inspected; the other entries of views are never
            // read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached both for unlisted layouts and for listed ones whose first root has a tag.
        return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a root-view tag string into its layout
   * resource id. Example: "layout/item_fitting_0" gives R.layout.item_fitting.
   */
  @Override
  public int getLayoutId(String tag) {
        // A null tag returns 0, the same value an unknown tag gets below.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing a null Integer would throw NullPointerException, so a tag missing from the
        // table is turned into 0 here.
        return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding-variable id. Ids 0 to 3 give "_all", "item", "storage" and
   * "vm". Any other id gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
  }

  /**
   * Returns the two further mappers this module's bindings rely on, creating new instances on each
   * call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper from the androidx data-binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper of the com.quavora.common module, the module whose base classes this module's
    // activities extend.
    result.add(new com.quavora.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table behind convertBrIdToString, mapping each binding-variable id to its variable name.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Ids are dense from 0 to 3, matching the initial capacity of 4.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "storage");
      sKeys.put(3, "vm");
    }
  }

  /**
   * Table behind getLayoutId. Its 25 keys are the same tag strings that getDataBinder compares
   * against, each ending in _0.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Each value is also a key in INTERNAL_LAYOUT_ID_LOOKUP, so getLayoutId followed by
      // getDataBinder with the same tag reaches the matching switch case.
      sKeys.put("layout/activity_confirm_apply_material_0", R.layout.activity_confirm_apply_material);
      sKeys.put("layout/activity_detail_apply_return_record_0", R.layout.activity_detail_apply_return_record);
      sKeys.put("layout/activity_fitting_apply_history_0", R.layout.activity_fitting_apply_history);
      sKeys.put("layout/activity_fitting_deposit_0", R.layout.activity_fitting_deposit);
      sKeys.put("layout/activity_my_fitting_0", R.layout.activity_my_fitting);
      sKeys.put("layout/activity_place_order_fitting_0", R.layout.activity_place_order_fitting);
      sKeys.put("layout/activity_send_back_0", R.layout.activity_send_back);
      sKeys.put("layout/activity_send_back_detail_0", R.layout.activity_send_back_detail);
      sKeys.put("layout/activity_send_back_merchant_manage_0", R.layout.activity_send_back_merchant_manage);
      sKeys.put("layout/item_deposit_fitting_0", R.layout.item_deposit_fitting);
      sKeys.put("layout/item_fitting_0", R.layout.item_fitting);
      sKeys.put("layout/item_fitting_apply_history_0", R.layout.item_fitting_apply_history);
      sKeys.put("layout/item_fitting_apply_return_record_0", R.layout.item_fitting_apply_return_record);
      sKeys.put("layout/item_fitting_select_num_rv_0", R.layout.item_fitting_select_num_rv);
      sKeys.put("layout/item_fitting_storage_0", R.layout.item_fitting_storage);
      sKeys.put("layout/item_inventory_0", R.layout.item_inventory);
      sKeys.put("layout/item_need_send_back_detail_0", R.layout.item_need_send_back_detail);
      sKeys.put("layout/item_send_back_fitting_0", R.layout.item_send_back_fitting);
      sKeys.put("layout/item_send_back_manage_month_cate_0", R.layout.item_send_back_manage_month_cate);
      sKeys.put("layout/item_send_back_manage_month_log_data_0", R.layout.item_send_back_manage_month_log_data);
      sKeys.put("layout/item_send_back_manage_month_middle_0", R.layout.item_send_back_manage_month_middle);
      sKeys.put("layout/item_send_back_manage_month_title_0", R.layout.item_send_back_manage_month_title);
      sKeys.put("layout/item_send_back_order_detail_0", R.layout.item_send_back_order_detail);
      sKeys.put("layout/item_send_back_parts_0", R.layout.item_send_back_parts);
      sKeys.put("layout/item_send_back_parts_detail_0", R.layout.item_send_back_parts_detail);
    }
  }
}
