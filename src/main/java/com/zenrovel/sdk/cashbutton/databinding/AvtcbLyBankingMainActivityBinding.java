/*
 * Binds the banking main layout under a LinearLayout root: the bank list RecyclerView, the
 * real-name and transfer buttons, the account number field, a HeaderSmallView header, a products
 * LinearLayout and the account name text. All seven views are required. bind looks them up in
 * declaration order and throws a NullPointerException naming the first id it cannot find, so a
 * partly filled binding is never returned.
 */
package com.zenrovel.sdk.cashbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView;

public final class AvtcbLyBankingMainActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView avtCpBmaBankList;

  @NonNull
  public final Button avtCpBmaButtonRealName;

  @NonNull
  public final Button avtCpBmaButtonTransfer;

  @NonNull
  public final EditText avtCpBmaEtAccountNumber;

  /**
   * A custom view type: the layout must declare this id on a HeaderSmallView, or bind throws a
   * ClassCastException.
   */
  @NonNull
  public final HeaderSmallView avtCpBmaHeader;

  /**
   * A container exposed as a plain LinearLayout, so its children are not bound here.
   */
  @NonNull
  public final LinearLayout avtCpBmaLyProducts;

  @NonNull
  public final TextView avtCpBmaTvAccountName;

  private AvtcbLyBankingMainActivityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView avtCpBmaBankList, @NonNull Button avtCpBmaButtonRealName, @NonNull Button avtCpBmaButtonTransfer, @NonNull EditText avtCpBmaEtAccountNumber, @NonNull HeaderSmallView avtCpBmaHeader, @NonNull LinearLayout avtCpBmaLyProducts, @NonNull TextView avtCpBmaTvAccountName) {
    this.rootView = rootView;
    this.avtCpBmaBankList = avtCpBmaBankList;
    this.avtCpBmaButtonRealName = avtCpBmaButtonRealName;
    this.avtCpBmaButtonTransfer = avtCpBmaButtonTransfer;
    this.avtCpBmaEtAccountNumber = avtCpBmaEtAccountNumber;
    this.avtCpBmaHeader = avtCpBmaHeader;
    this.avtCpBmaLyProducts = avtCpBmaLyProducts;
    this.avtCpBmaTvAccountName = avtCpBmaTvAccountName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyBankingMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a null parent without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyBankingMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attaching, so bind always receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.avtcb_ly_banking_main_activity, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyBankingMainActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order matches field order, so if both the list and the header are absent, the
      // message names the bank list.
      id = R.id.avt_cp_bma_bank_list;
      RecyclerView avtCpBmaBankList = ViewBindings.findChildViewById(rootView, id);
      if (avtCpBmaBankList == null) {
        break missingId;
      }

      id = R.id.avt_cp_bma_button_real_name;
      Button avtCpBmaButtonRealName = ViewBindings.findChildViewById(rootView, id);
      if (avtCpBmaButtonRealName == null) {
        break missingId;
      }

      id = R.id.avt_cp_bma_button_transfer;
      Button avtCpBmaButtonTransfer = ViewBindings.findChildViewById(rootView, id);
      if (avtCpBmaButtonTransfer == null) {
        break missingId;
      }

      id = R.id.avt_cp_bma_et_account_number;
      EditText avtCpBmaEtAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (avtCpBmaEtAccountNumber == null) {
        break missingId;
      }

      // findChildViewById searches below rootView only, so the root itself never matches this id.
      id = R.id.avt_cp_bma_header;
      HeaderSmallView avtCpBmaHeader = ViewBindings.findChildViewById(rootView, id);
      if (avtCpBmaHeader == null) {
        break missingId;
      }

      id = R.id.avt_cp_bma_ly_products;
      LinearLayout avtCpBmaLyProducts = ViewBindings.findChildViewById(rootView, id);
      if (avtCpBmaLyProducts == null) {
        break missingId;
      }

      id = R.id.avt_cp_bma_tv_account_name;
      TextView avtCpBmaTvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (avtCpBmaTvAccountName == null) {
        break missingId;
      }

      // Every local is non-null here, and the root cast requires a LinearLayout at the top of the
      // layout.
      return new AvtcbLyBankingMainActivityBinding((LinearLayout) rootView, avtCpBmaBankList, avtCpBmaButtonRealName, avtCpBmaButtonTransfer, avtCpBmaEtAccountNumber, avtCpBmaHeader, avtCpBmaLyProducts, avtCpBmaTvAccountName);
    }
    // Only the break paths reach this line, with id holding the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
