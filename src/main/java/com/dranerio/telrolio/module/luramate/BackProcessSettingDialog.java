/*
 * Bottom-sheet dialog that shows setup instructions for keeping the app running in the background,
 * with one instruction panel per phone brand. The builder maps Build.BRAND to a display name,
 * shows the matching panel and then selects the spinner entry with that name. Selecting a spinner
 * entry by hand or through that default selection shows the panel for its position and updates the
 * brand labels. TestArrayAdapter hides the spinner's collapsed text, while tvPhone shows the brand
 * name, and styles the drop-down rows.
 */
package com.dranerio.telrolio.module.luramate;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.DialogLureBackprocessSettingBinding;
import com.dranerio.telrolio.dialog.v2.BaseDialog;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.view.popup.PhoneBrandPopup;

public class BackProcessSettingDialog {
    /**
     * The brand constants are compared to Build.BRAND with an exact, case-sensitive switch, so
     * "HUAWEI" or "Samsung" fall through to "Other brands".
     */
    public static final String PHONE_HUAWEI = "Huawei";

    public static final String PHONE_SAMSUNG = "samsung";

    public static final String PHONE_REDMI = "Redmi";

    public static final String PHONE_XIAOMI = "Xiaomi";

    public static final String PHONE_OPPO = "OPPO";

    public static final String PHONE_VIVO = "vivo";

    public static final class Builder extends BaseDialog.Builder<Builder> {
        private PhoneBrandPopup mBrandPopup;
        private final DialogLureBackprocessSettingBinding mBinding;

        public Builder(Context context) {
            super(context);

            LayoutInflater inflater = LayoutInflater.from(context);
            // The FrameLayout is only a parent for inflating the binding's layout parameters; the
            // view is not attached to it.
            FrameLayout frameLayout = new FrameLayout(context);

            mBinding = DialogLureBackprocessSettingBinding.inflate(inflater, frameLayout, false);

            setContentView(mBinding.getRoot());
            setAnimStyle(R.style.BottomAnimStyle);

            mBinding.ivClose.setOnClickListener(v -> dismiss());
            mBinding.tvChangePhone.setOnClickListener(v -> {
                if (mBrandPopup == null) {
                    // The popup is created on the first tap and reused afterwards, and the
                    // isShowing check stops a second tap from opening it twice. Its selection
                    // callback does nothing.
                    mBrandPopup = new PhoneBrandPopup(context).setSelectorTypeCallback((brand, pos) -> {
                    });
                }
                if (!mBrandPopup.isShowing())
                    mBrandPopup.showPopupWindow(mBinding.tvChangePhone);

            });


            String[] phoneBrands = getResources().getStringArray(R.array.phone_brand);
            TestArrayAdapter spinnerAdapter = new TestArrayAdapter(context, phoneBrands);
            mBinding.spinner.setAdapter(spinnerAdapter);
            mBinding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Log.d("wu", "选中了:" + phoneBrands[position]);
                    // The selected text is recoloured green through the view passed in, so the
                    // collapsed spinner item's text view is the one changed.
                    TextView tv=view.findViewById(android.R.id.text1);
                    tv.setTextColor(ContextCompat.getColor(context,R.color.green));
                    mBinding.tvHowBrand.setText("How to set up a " + phoneBrands[position] + " phone");
                    mBinding.tvPhone.setText(phoneBrands[position]);
                    // The panels are chosen by position, which assumes the phone_brand array lists
                    // Huawei, OPPO, Samsung, vivo, Xiaomi and Other in that order.
                    mBinding.llHuawei.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                    mBinding.llOppo.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                    mBinding.llSamsung.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
                    mBinding.llVivo.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
                    mBinding.llXiaomi.setVisibility(position == 4 ? View.VISIBLE : View.GONE);
                    mBinding.llOther.setVisibility(position == 5 ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            String phoneName = "Other brands";
            String brand = Build.BRAND;
            // Example: a Redmi device has BRAND "Redmi", which falls through to the Xiaomi case
            // and gives "XIAOMI", so only llXiaomi is shown below. A brand with no case keeps
            // "Other brands".
            switch (brand) {
                case PHONE_HUAWEI:
                    phoneName = "HUAWEI";
                    break;
                case PHONE_SAMSUNG:
                    phoneName = "Samsung";
                    break;
                case PHONE_REDMI:
                case PHONE_XIAOMI:
                    phoneName = "XIAOMI";
                    break;
                case PHONE_OPPO:
                    phoneName = "OPPO";
                    break;
                case PHONE_VIVO:
                    phoneName = "VIVO";
                    break;
            }

            mBinding.tvPhone.setText(phoneName);

            // These panel states are set before any spinner selection, so the right panel shows
            // even if no spinner entry matches phoneName.
            mBinding.llHuawei.setVisibility("HUAWEI".equals(phoneName) ? View.VISIBLE : View.GONE);
            mBinding.llOppo.setVisibility("OPPO".equals(phoneName) ? View.VISIBLE : View.GONE);
            mBinding.llSamsung.setVisibility("Samsung".equals(phoneName) ? View.VISIBLE : View.GONE);
            mBinding.llVivo.setVisibility("VIVO".equals(phoneName) ? View.VISIBLE : View.GONE);
            mBinding.llXiaomi.setVisibility("XIAOMI".equals(phoneName) ? View.VISIBLE : View.GONE);
            mBinding.llOther.setVisibility("Other brands".equals(phoneName) ? View.VISIBLE : View.GONE);

            // Runs after the item listener is attached, so a matching entry also goes through
            // onItemSelected, which then sets tvPhone and the panels from the array text and
            // position.
            setSpinnerDefaultValue(mBinding.spinner, phoneName);
        }

        private void setSpinnerDefaultValue(Spinner spinner, String value) {
            SpinnerAdapter adapter = spinner.getAdapter();
            int count = adapter.getCount();
            // Linear search by display text; if no entry equals the value, the spinner selection
            // stays as it is.
            for (int i = 0; i < count; i++) {
                Object obj = adapter.getItem(i);
                if (TextUtils.equals(value,obj.toString())){
                    spinner.setSelection(i,true);
                    break;
                }
            }
        }
    }

    public static class TestArrayAdapter extends ArrayAdapter<String> {
        private String[] mStringArray;
        private Context mContext;

        public TestArrayAdapter(@NonNull Context context, String[] stringArray) {
            super(context, android.R.layout.simple_spinner_item, stringArray);
            mContext = context;
            mStringArray = stringArray;
        }

        @Override
        public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // The row view is inflated only when there is no recycled view, and is styled again on
            // every call.
            if(convertView == null){
                convertView = LayoutInflater.from(mContext)
                        .inflate(android.R.layout.simple_spinner_dropdown_item,parent,false);
            }

            TextView tv = convertView.findViewById(android.R.id.text1);
            tv.setText(mStringArray[position]);
            tv.setTextSize(13);
            tv.setTextColor(ContextCompat.getColor(mContext,R.color.rgb_33));

            //此处是设置Spinner下拉项的宽度
            ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
            // Fixes each drop-down row at 140dp wide, converted to pixels for the current screen
            // density.
            layoutParams.width = LengthUtil.dp2px(mContext, 140);
            return convertView;
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            if(convertView == null){
                convertView = LayoutInflater.from(mContext)
                        .inflate(android.R.layout.simple_spinner_item,parent,false);
            }

            TextView tv = convertView.findViewById(android.R.id.text1);
            tv.setText(mStringArray[position]);
            // INVISIBLE rather than GONE keeps the spinner's collapsed size while hiding its text.
            tv.setVisibility(View.INVISIBLE);
            return convertView;
        }
    }
}
