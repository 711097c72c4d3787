/*
 * Shows an editable invoice with one inflated row per component and returns the edited figures to
 * the calling activity. The rows come from a Component passed under "CVALUE", or else from clones
 * of WebserviceCall.componentList. Each row's amount is unit cost times quantity, and the rows'
 * amounts add up to the released total. Typing an observed quantity recomputes that row's observed
 * amount, the sum of all observed amounts (shown as disallowed) and released minus that sum (shown
 * as recovered). Save validates, then sends the three figures and the component list back under
 * "COMPONENT"; closing through the menu or the up arrow asks first and finishes without setting a
 * result.
 */
package com.evrolia.horticulture;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.evrolia.Hc.database.DBAdapter;
import com.evrolia.Hc.server.WebserviceCall;
import com.evrolia.RI.Component;
import com.evrolia.RI.InvoiceComponents;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Implements OnClickListener only for the save button, which is registered in initViews.
 */
public class FinalInvoiceAct extends AppCompatActivity implements View.OnClickListener {

    private Toolbar mToolbar;
    private TextView mTxtTitle;
    private TextView amtReleasedEdt, amntDissallowEdt, amtRecovredEdt;
    private LinearLayout rootMainLinear;
    private Button saveBtn;

    private int itemId;
    private int itemNameId, sectionId, sizeId, unitCostId, quantityId, obsqtyId, amountId, obsAmntId;
    private int rootLinerId;

    private HashMap<Integer, LinearLayout> rootLayoutHashMap;
    /**
     * Row views keyed by the row id taken from itemId. addCustomeView fills them.
     */
    private HashMap<Integer, TextView> itemNameTxtMap;
    private HashMap<Integer, TextView> sectionTxtMap;
    private HashMap<Integer, TextView> sizeTxtMap;
    private HashMap<Integer, EditText> unitCostMap;
    private HashMap<Integer, EditText> quantitytMap;
    private HashMap<Integer, EditText> amntMap;
    private HashMap<Integer, EditText> obsQtyMap;
    private HashMap<Integer, EditText> obsAmntMap;

    /**
     * Lists of the maps' values, rebuilt by addSelectedValues after each row is added. Validation
     * and the watcher loop over these lists.
     */
    private ArrayList<EditText> unitCostEdtList;
    private ArrayList<EditText> quantityEdtList;
    private ArrayList<EditText> amntEdtList;
    private ArrayList<EditText> obsQtyEdtList;
    private ArrayList<EditText> obsAmntEdtList;

    private DBAdapter db;
    private ArrayList<InvoiceComponents> mComponentsList;
    /**
     * Values parsed from the three total fields on save. If parsing fails they keep their earlier
     * value, 0 at first.
     */
    private float paymentReleased;
    private float amountDissallow;
    private float amountRecoverd;

    /**
     * Running sums: released is the sum of every row's amount, added to in addCustomeView and
     * never reset; disallowed is recomputed from scratch by each watcher run.
     */
    private float valPaymentReleased;
    private float valAmntDissallowed;

    /**
     * Set only when a "CVALUE" Component arrives. It decides whether a row's observed quantity
     * starts from the saved value or from the full quantity.
     */
    private Component mComponentState;
    private boolean hasComponents;

    /**
     * Formats to two decimals with a decimal point whatever the device locale, so 12.5 becomes
     * "12.50", which Float.parseFloat reads back.
     */
    private static final DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));


    /**
     * The component list must be filled before initViews, because initViews may replace it and
     * then builds one row per entry.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.final_invoice);

        mToolbar = (Toolbar) findViewById(R.id.invoice_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mTxtTitle = (TextView) mToolbar.findViewById(R.id.toolbarText);
        mTxtTitle.setText("Final Invoice Components");

        mComponentsList = new ArrayList<>();

        // Clones are taken so that the setters called while rows are built and edited act on
        // copies rather than on the entries of WebserviceCall.componentList. An entry whose clone
        // fails is logged and left out.
        for (InvoiceComponents component : WebserviceCall.componentList) {
            try {
                mComponentsList.add((InvoiceComponents) component.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.invoice_menu, menu);
        return true;
    }

    /**
     * Both the close item and the up arrow only open a confirmation dialog; the activity finishes
     * only through yesClick.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.close_invoice) {
            Dialogs.twoButtonDialog(this, "Are you sure? You want to close with out saving?",
                    "Yes", "No", yesClick, null);
        }

        if (id == android.R.id.home) {
            Dialogs.twoButtonDialog(this, "Are you sure? You want to close with out saving?",
                    "Yes", "No", yesClick, null);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Finishes without calling setResult, so nothing is sent back to the caller.
     */
    View.OnClickListener yesClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * Builds the empty maps and lists, then loads any saved state, then adds the rows. Rows must
     * come last because each new row fires its watcher, which writes into the total fields found
     * here.
     */
    private void initViews() {
        itemNameTxtMap = new HashMap<>();
        sectionTxtMap = new HashMap<>();
        sizeTxtMap = new HashMap<>();
        unitCostMap = new HashMap<>();
        quantitytMap = new HashMap<>();
        amntMap = new HashMap<>();
        obsQtyMap = new HashMap<>();
        obsAmntMap = new HashMap<>();

        unitCostEdtList = new ArrayList<>();
        quantityEdtList = new ArrayList<>();
        amntEdtList = new ArrayList<>();
        obsQtyEdtList = new ArrayList<>();
        obsAmntEdtList = new ArrayList<>();

        rootMainLinear = (LinearLayout) findViewById(R.id.add_items_linear);
        amtReleasedEdt = (TextView) findViewById(R.id.amount_date_edt);

        amntDissallowEdt = (TextView) findViewById(R.id.variation_edt);
        // Placeholder text, replaced at the end of this method.
        amntDissallowEdt.setText("0.0");
        amtRecovredEdt = (TextView) findViewById(R.id.recover_edt);
        amtRecovredEdt.setText("0.0");

        saveBtn = (Button) findViewById(R.id.fic_save_btn);
        saveBtn.setOnClickListener(this);

        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            // A saved Component replaces the cloned list completely. Its three totals are shown
            // here and then replaced by the totals the rows compute.
            mComponentState = mBundle.getParcelable("CVALUE");

            if (mComponentState != null) {
                mComponentsList.clear();
                hasComponents = true;
                mComponentsList.addAll(mComponentState.getComponents());

                String amtReleased = df.format(mComponentState.getPaymentReleased());
                amtReleasedEdt.setText(amtReleased);

                String amntDissallow = df.format(mComponentState.getDissAllowedAmt());
                amntDissallowEdt.setText(amntDissallow);

                String amtRecovered = df.format(mComponentState.getAmtRecovered());
                amtRecovredEdt.setText(amtRecovered);
            }
        }

        for (int i = 0; i < mComponentsList.size(); i++) {
            addCustomeView(mComponentsList.get(i));
        }

        // These figures come from the rows. With no saved state every observed quantity starts
        // equal to its quantity, so the observed amounts equal the amounts and the recovered
        // figure is 0.00.
        amtReleasedEdt.setText(df.format(valPaymentReleased));
        amntDissallowEdt.setText(df.format(valAmntDissallowed));
        amtRecovredEdt.setText(df.format((valPaymentReleased - valAmntDissallowed)));
    }

    /**
     * Inflates one row, fills it from the component, registers its views under the current itemId
     * and updates the released total. The observed quantity is set last so that the watcher's
     * recalculation includes this row.
     */
    private void addCustomeView(InvoiceComponents component) {

        LayoutInflater mLayoutInflater = getLayoutInflater();
        LinearLayout rowLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.item_invoice_component, null);

        TextView itemNameTxt = (TextView) rowLayout.findViewById(R.id.item_name_txt);
        TextView sectionTxt = (TextView) rowLayout.findViewById(R.id.section_txt);
        TextView sizeTxt = (TextView) rowLayout.findViewById(R.id.size_txt);

        EditText unitCostEdt = (EditText) rowLayout.findViewById(R.id.item_unitcost_edt);
        EditText quantityEdt = (EditText) rowLayout.findViewById(R.id.item_quantity_edt);
        EditText amountEdt = (EditText) rowLayout.findViewById(R.id.item_amount_edt);
        EditText obsQtyEdt = (EditText) rowLayout.findViewById(R.id.item_obsrvd_qty_edt);
        final EditText obsAmtEdt = (EditText) rowLayout.findViewById(R.id.item_obsrvd_amt_edt);

        // Every view in a row gets the same id, starting at 0. Rows are looked up through the maps
        // keyed by this id, not by findViewById, and are kept out of the saved view state, which
        // would restore one view's text into every view of the row.
        rowLayout.setSaveFromParentEnabled(false);
        rowLayout.setId(itemId);
        itemNameTxt.setId(itemId);
        sectionTxt.setId(itemId);
        sizeTxt.setId(itemId);
        unitCostEdt.setId(itemId);
        quantityEdt.setId(itemId);
        amountEdt.setId(itemId);
        obsQtyEdt.setId(itemId);
        obsAmtEdt.setId(itemId);

        itemNameTxt.setText(component.getItem());
        sectionTxt.setText(component.getSection());
        sizeTxt.setText(component.getSize());

        // String.valueOf is used here, so a float unit cost of 20 shows as "20.0", not in the
        // two-decimal df format.
        unitCostEdt.setText(String.valueOf(component.getUnitCost()));
        quantityEdt.setText(String.valueOf(component.getQuantity()));

        // Example: unit cost 20 and quantity 4 give 80.0. This is stored on the component and
        // added to valPaymentReleased.
        float amount = component.getUnitCost() * component.getQuantity();
        component.setAmount(amount);
        valPaymentReleased = valPaymentReleased + amount;

        amountEdt.setText(String.valueOf(amount));
        obsAmtEdt.setText(String.valueOf(component.getObservedAmount()));

        // The watcher is attached before the text is set at the end of this method, so that
        // setText runs the calculation once.
        ItemTextWatcher mInputTextWatcher = new ItemTextWatcher(obsQtyEdt, obsAmtEdt, component);
        obsQtyEdt.addTextChangedListener(mInputTextWatcher);

        itemNameTxtMap.put(itemId, itemNameTxt);
        sectionTxtMap.put(itemId, sectionTxt);
        sizeTxtMap.put(itemId, sizeTxt);
        unitCostMap.put(itemId, unitCostEdt);
        quantitytMap.put(itemId, quantityEdt);
        amntMap.put(itemId, amountEdt);
        obsQtyMap.put(itemId, obsQtyEdt);
        obsAmntMap.put(itemId, obsAmtEdt);


        // Refreshes the lists before the watcher fires, so the watcher's loop over obsAmntEdtList
        // already sees this row.
        addSelectedValues();

        rootMainLinear.addView(rowLayout);

        // Moves to the next id only after all of the maps use the current one.
        itemId++;

        // Setting the text here fires ItemTextWatcher, which writes the observed amount and
        // rewrites the disallowed and recovered fields.
        if (hasComponents) {
            obsQtyEdt.setText(String.valueOf(component.getObservedQuantity()));
        } else {
            obsQtyEdt.setText(String.valueOf(component.getQuantity()));
        }
    }

    /**
     * Copies the current map contents into the lists, replacing what was there before. The maps
     * hold at most one entry per row id, so a row appears once in each list.
     */
    private void addSelectedValues() {
        unitCostEdtList.clear();
        quantityEdtList.clear();
        amntEdtList.clear();
        obsQtyEdtList.clear();
        obsAmntEdtList.clear();

        unitCostEdtList.addAll(unitCostMap.values());
        quantityEdtList.addAll(quantitytMap.values());
        amntEdtList.addAll(amntMap.values());
        obsQtyEdtList.addAll(obsQtyMap.values());
        obsAmntEdtList.addAll(obsAmntMap.values());
    }

    /**
     * On success, returns result code 190 with the Component under "COMPONENT" and finishes; on
     * failure, shows the message and stays open.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fic_save_btn) {

            // An empty string means the input is valid. Any other text is the message to show.
            String s = checkValidation();
            if (s != null && !s.equalsIgnoreCase("")) {
                Dialogs.AlertDialog(FinalInvoiceAct.this, s);
            } else {

                try {
                    paymentReleased = Float.parseFloat(amtReleasedEdt.getText().toString());
                    amountDissallow = Float.parseFloat(amntDissallowEdt.getText().toString());
                    amountRecoverd = Float.parseFloat((amtRecovredEdt.getText().toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The component list holds the components whose amount and observed fields were
                // set by the rows.
                Component component = new Component(paymentReleased, amountDissallow, amountRecoverd, mComponentsList);

                Intent mIntent = new Intent();
                mIntent.putExtra("COMPONENT", component);
                setResult(190, mIntent);
                finish();
            }
        }
    }

    /**
     * Checks in this order: the three totals are not empty, then no observed quantity is empty,
     * then at least one observed quantity is above zero. It returns the first failing message, or
     * "".
     */
    public String checkValidation() {
        String str = "";
        if (TextUtils.isEmpty(amtReleasedEdt.getText().toString())) {
            amtReleasedEdt.requestFocus();
            str = "Please Enter Amount Released";
        } else if (TextUtils.isEmpty(amntDissallowEdt.getText().toString())) {
            amntDissallowEdt.requestFocus();
            str = "Please enter Amount disallowed due to variation in quantity and quality of MI Components";
        } else if (TextUtils.isEmpty(amtRecovredEdt.getText().toString())) {
            amtRecovredEdt.requestFocus();
            str = "Please enter Amount to be recovered";
        } else {
            // With no rows, both checks find nothing, so the last message is returned and saving
            // is blocked.
            if (isLeftEmpty()) {
                str = "Observed Quantity should not left empty";
            } else {
                if (!isAnyDataFilled()) {
                    str = "Please enter any Observed Quantity";
                }
            }
        }
        return str;
    }

    /**
     * Returns true at the first observed quantity that parses and is above zero. Text that does
     * not parse is logged and skipped.
     */
    private boolean isAnyDataFilled() {
        boolean flag = false;
        for (int i = 0; i < obsQtyEdtList.size(); i++) {
            try {
                float omsvalue = Float.parseFloat(obsQtyEdtList.get(i).getText().toString());
                if (omsvalue > 0) {
                    return true;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return flag;
    }

    /**
     * Returns true as soon as any row's observed quantity field is empty.
     */
    private boolean isLeftEmpty() {
        boolean flag = false;
        for (int i = 0; i < obsQtyEdtList.size(); i++) {
            if (TextUtils.isEmpty(obsQtyEdtList.get(i).getText().toString())) {
                flag = true;
                return flag;
            }
        }

        return flag;
    }

    /**
     * One instance per row. It keeps that row's observed quantity and amount fields and its
     * component, so an edit updates the row and then recomputes the totals across all rows.
     */
    class ItemTextWatcher implements TextWatcher {

        EditText qtyEdt;
        EditText amtEdt;
        InvoiceComponents mComponent;

        public ItemTextWatcher(EditText qtyEdt, EditText amtEdt, InvoiceComponents mComponent) {
            this.qtyEdt = qtyEdt;
            this.amtEdt = amtEdt;
            this.mComponent = mComponent;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Empty text counts as 0, so clearing the field zeroes that row's observed amount
            // instead of being rejected.
            int obsQty = TextUtils.isEmpty(s) ? 0 : Integer.parseInt(s.toString());

            // Example: quantity 4, unit cost 20, observed quantity 3 gives an observed amount of
            // "60.00". With this as the only row, disallowed is "60.00" and recovered is 80 − 60 =
            // "20.00".
            if (obsQty <= mComponent.getQuantity()) {
                try {
                    // The sum is rebuilt from the text of every row's observed amount field, not
                    // adjusted by this row's change. Fields that do not parse count as 0.
                    valAmntDissallowed = 0;
                    int mObsQuantity = TextUtils.isEmpty(s) ? 0 : Integer.parseInt(s.toString());
                    float mCalculatedAmnt = mComponent.getUnitCost() * mObsQuantity;
                    String observedAmount = df.format(mCalculatedAmnt);
                    // Written before the loop below reads the fields, so this row's new amount is
                    // part of the sum.
                    amtEdt.setText(observedAmount);

                    mComponent.setObservedQuantity(mObsQuantity);
                    mComponent.setObservedAmount(mCalculatedAmnt);

                    for (int i = 0; i < obsAmntEdtList.size(); i++) {
                        float mObsAmnt = 0;

                        try {
                            mObsAmnt = Float.parseFloat(obsAmntEdtList.get(i).getText().toString());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        } catch (Exception mEx) {
                            mEx.printStackTrace();
                        }

                        valAmntDissallowed = valAmntDissallowed + mObsAmnt;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    amtEdt.setText("0.0");
                }

                String value = df.format(valAmntDissallowed);
                amntDissallowEdt.setText(value);

                // The recovered figure is always the full released total minus the sum of observed
                // amounts.
                float recoverAmnt = (valPaymentReleased - valAmntDissallowed);
                String recoveredValue = df.format(recoverAmnt);
                amtRecovredEdt.setText(recoveredValue);
            } else {
                // Clearing the field runs this watcher again with empty text, so the row falls
                // back to 0 and the totals are recomputed.
                CommonFunctions.showToastMessage(FinalInvoiceAct.this, "Entered Quantity should be less than or equals to observed quantity");
                qtyEdt.setText("");
            }
        }
    }
}
