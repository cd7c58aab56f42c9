/*
 * Shows the current customer's flight log records from the local database with running totals, and
 * lets the user filter them by a date range, delete them and send them to the presenter for
 * upload, one at a time or as a batch. The list in flyLogRecords is the same instance the adapter
 * draws from, so every search or delete changes it in place and then calls notifyDataSetChanged.
 * Checkbox and select-all events fill uploadflyLogRecords, which the batch upload and batch delete
 * work on. The label of tvCheckall follows both that selection and the adapter's left-slider mode.
 * Two date pickers write yyyy-MM-dd text into the start and end fields, and the search reads those
 * fields back.
 */
package com.dranerio.telrolio.module.drone.sharkx.log;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dranerio.component.MyToast;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.ActivitySharkxLogIndexBinding;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.module.drone.adapter.BaseRecyclerViewAdapter;
import com.dranerio.telrolio.module.drone.adapter.FlyLogItemAdapter;
import com.dranerio.telrolio.module.drone.base.BindBaseHardwareActivity;
import com.dranerio.telrolio.module.drone.dao.DoubleDialogCilck;
import com.dranerio.telrolio.module.drone.dao.ThreeDialogCilck;
import com.dranerio.telrolio.module.drone.db.TelrolioDBManager;
import com.dranerio.telrolio.module.drone.db.domodle.FlyLogPoint;
import com.dranerio.telrolio.module.drone.db.domodle.FlyLogRecord;
import com.dranerio.telrolio.module.drone.fragments.setting.FlyLogMapFragment;
import com.dranerio.telrolio.module.drone.utils.CommonUntil;
import com.dranerio.telrolio.mvp.contract.IDroneContract;
import com.dranerio.telrolio.mvp.presenter.DronePresenter;
import com.dranerio.telrolio.util.FastClickUtil;
import com.dranerio.telrolio.util.SpUtil;

import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SharkXLogIndexActivity extends BindBaseHardwareActivity<ActivitySharkxLogIndexBinding> implements IDroneContract.uploadFlyLogRecordView,IDroneContract.uploadBatchFlyLogRecordView,IDroneContract.deleteFlyLogRecordView ,IDroneContract.deleteBatchFlyLogRecordView {

	private TimePickerView pvStartDateLunar ;
	private TimePickerView pvEndDateLunar ;
	/**
	 * The fixed start date and today's date, both as yyyy-MM-dd text, fill the date fields on open
	 * and on reset; endDate is computed once, when the activity is constructed.
	 */
	private String startDate="2017-09-09";
	private String endDate=getStringDate();
	IDroneContract.Presenter droenPresenter;
	/**
	 * Handed to the adapter as-is, so it must be changed in place rather than reassigned, or the
	 * list on screen would stop following it.
	 */
	List<FlyLogRecord> flyLogRecords;
	/**
	 * Records picked by checkbox or select-all; contains and remove rely on FlyLogRecord equality.
	 */
	List<FlyLogRecord>uploadflyLogRecords=new ArrayList<>();
	FlyLogItemAdapter flyLogItemAdapter;

	@Override
	protected void initToolBar() {


	}
	//初始化左边数据
	final void initLeftData (){
		// A record with a null fly_sum_t adds no time, but fly_sum_d is parsed with no null check,
		// so each record needs a numeric distance string.
		int sumTime =0;
		double sumMileage=0;
		int sumNum =0;
		for (FlyLogRecord flyLogRecord:flyLogRecords){
			if (flyLogRecord.getFly_sum_t()!=null){
				sumTime+= Integer.parseInt(flyLogRecord.getFly_sum_t());
			}
			sumMileage+=Double.parseDouble(flyLogRecord.getFly_sum_d());
			sumNum++;
		}

		mBinding.tvSumTime.setText(String.valueOf(CommonUntil.formatTimeS((sumTime))));

		// The summed distance is divided by 1000 before formatting: a sum of 1234567 shows as
		// "1,234.57km", and 850 shows as "0.85km".
		DecimalFormat decimalFormat = new DecimalFormat("###,##0.00");
		mBinding.tvSumMileage.setText(decimalFormat.format(sumMileage/1000)+"km");
		mBinding.tvSumNum.setText(String.valueOf(sumNum));

	}
	@Override
	protected void initView(Bundle savedInstanceState) {
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		droenPresenter= new DronePresenter(this);
		// strToDateLong turns the fixed start text back into a Date so the picker opens on it.
		initStartDateLunarPicker(strToDateLong(startDate));
		initEndDateLunarPicker(new Date());
		// The select/edit button is shown only to a logged-in user.
		mBinding.tvCheckall.setVisibility(isLogin()?View.VISIBLE:View.GONE);

		mBinding.recyclerViewList.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));

		DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
		divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_inset));
		mBinding.recyclerViewList.addItemDecoration(divider);
		flyLogRecords=TelrolioDBManager.getInstance().getFlyLogByUserName(SpUtil.getCustomerId(),2);
		initLeftData();
		mBinding.tvStartDate.setText(startDate);
		mBinding.tvEndDate.setText(endDate);
		flyLogItemAdapter= new FlyLogItemAdapter(this, flyLogRecords,isLogin());
		mBinding.recyclerViewList.setAdapter(flyLogItemAdapter);
		flyLogItemAdapter.setOnDeleteClickListener(new FlyLogItemAdapter.OnHandleClickLister() {
			@Override
			public void onDeleteClick(View v,int position) {
				confirmDetele(flyLogRecords,position);
			}


			@Override
			public void onUploadClick(View v,int position) {
				final FlyLogRecord flyLogRecord =flyLogRecords.get(position) ;

				// A record whose data type is "3" gets no upload prompt; the tap does nothing.
				if (!flyLogRecord.getDataType().equals("3")){
					SimpleDialog.showCommonFlyDoubleDialog(SharkXLogIndexActivity.this, "Whether to upload records or not?", "After uploading, the data will be synchronized to the cloud.", "YES", "NO", new DoubleDialogCilck() {
						@Override
						public void setPositiveButton(Dialog simpleDialog) {
							simpleDialog.dismiss();
							// The record's track points are loaded by serial number and attached
							// before upload, so the presenter receives the record together with
							// its points.
							List<FlyLogPoint> flyLogPoints =TelrolioDBManager.getInstance().getFlyLogPointBySerialNo(flyLogRecord.getSerialNum());
							flyLogRecord.setFlyLogRecordList(flyLogPoints);
							droenPresenter.uploadFlyLogRecord(SpUtil.getToken(),SpUtil.getCustomerId(),flyLogRecord,position);

						}

						@Override
						public void setNegativeButton(Dialog simpleDialog) {
							simpleDialog.dismiss();

						}
					});

				}
			}

			@Override
			public void onCheckBoxClick(View v, boolean isChecked, int position) {
				// Adds the record when checked and not yet selected; every other case removes it
				// from the selection.
				if (isChecked&&!uploadflyLogRecords.contains(flyLogRecords.get(position))){
					FlyLogRecord flyLogRecord =flyLogRecords.get(position) ;
					uploadflyLogRecords.add(flyLogRecord);
				}else {
					uploadflyLogRecords.remove(flyLogRecords.get(position));
				}
				// With any selection the button reads "Editor"; with none it goes back to "Cancel"
				// in selection mode or "Select" outside it.
				if (uploadflyLogRecords.size()>0){
					mBinding.tvCheckall.setText("Editor");
				}else {
					mBinding.tvCheckall.setText(flyLogItemAdapter.isLeftSlider()?"Cancel":"Select");
				}
			}
		});

		flyLogItemAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
				// In selection mode a tap on a row does not open the map.
				if (!flyLogItemAdapter.isLeftSlider()){
					// Repeated taps within the throttle window, keyed by the map activity's simple
					// name, are ignored.
					if(FastClickUtil.isFastClickActivity(SharkXLogMapActivity.class.getSimpleName())){
						return;
					}
					new FlyLogMapFragment().setFlyLogRecord(flyLogRecords.get(position));
					Bundle bundle = new Bundle();
					// The map activity receives the tapped record as a Serializable under the key
					// "flyLogRecords".
					bundle.putSerializable("flyLogRecords", flyLogRecords.get(position));
					startNewActivity(SharkXLogMapActivity.class,bundle);
				}
			}

		});



		mBinding.cbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Checking marks every record as checked and selects it; unchecking empties the
				// selection, so the button falls back to "Select" or "Cancel".
				if(isChecked){
					for (FlyLogRecord flyLogRecord:flyLogRecords){
						flyLogRecord.setIscheck(true);
						if (!uploadflyLogRecords.contains(flyLogRecord)){
							uploadflyLogRecords.add(flyLogRecord);
						}
					}
				}else {
					for (FlyLogRecord flyLogRecord:flyLogRecords){
						flyLogRecord.setIscheck(false);
					}
					uploadflyLogRecords.clear();
				}
				flyLogItemAdapter.notifyDataSetChanged();

				if (uploadflyLogRecords.size()>0){
					mBinding.tvCheckall.setText("Editor");
				}else {
					mBinding.tvCheckall.setText(flyLogItemAdapter.isLeftSlider()?"Cancel":"Select");
				}
			}
		});
	}

	@Override
	protected void initClick() {
		super.initClick();
		mBinding.tvQuit.setOnClickListener(v -> finish());
		//搜索
		mBinding.tvSearch.setOnClickListener(v -> {
			// The list is cleared and refilled rather than replaced, so the adapter keeps its
			// reference; the date bounds are taken from the visible text, which the pickers write
			// as yyyy-MM-dd.
			flyLogRecords.clear();
			List<FlyLogRecord> flyLogRecordList = TelrolioDBManager.getInstance().getFlyLogByUserName(SpUtil.getCustomerId(),mBinding.tvStartDate.getText().toString(),mBinding.tvEndDate.getText().toString(),null,2);
			for (FlyLogRecord flyLogRecord:flyLogRecordList){
				flyLogRecords.add(flyLogRecord);
			}
			flyLogItemAdapter.notifyDataSetChanged();
			mBinding.recyclerViewList.closeMenu();
		});
		mBinding.tvStartDate.setOnClickListener(v -> pvStartDateLunar.show());
		mBinding.tvEndDate.setOnClickListener(v -> pvEndDateLunar.show());
		// The pickers are rebuilt so they open on the default dates again, not on the last choice;
		// the end picker uses the current time while the text uses the endDate field.
		mBinding.tvReset.setOnClickListener(v -> {
			initStartDateLunarPicker(strToDateLong(startDate));
			initEndDateLunarPicker(new Date());
			mBinding.tvStartDate.setText(startDate);
			mBinding.tvEndDate.setText(endDate);
		});
		// With a selection this button opens an upload/delete/cancel dialog; with none it toggles
		// selection mode.
		mBinding.tvCheckall.setOnClickListener(v -> {
			if(uploadflyLogRecords.size()>0){

				SimpleDialog.showPointOperationDialog(SharkXLogIndexActivity.this, true, null, new ThreeDialogCilck() {
					@Override
					public void setConfirmButton(Dialog simpleDialog, Fragment fragment, boolean isChecked) {
						simpleDialog.dismiss();
						//确定上传
						droenPresenter.uploadBatchFlyLogRecord(SpUtil.getToken(),SpUtil.getCustomerId(),uploadflyLogRecords);
					}

					@Override
					public void setdeleteButton(Dialog simpleDialog, Fragment fragment, boolean isChecked) {
						simpleDialog.dismiss();
						String[] serialNum=new String[uploadflyLogRecords.size()];
						for (int i=0;i<uploadflyLogRecords.size();i++){
							serialNum[i]=uploadflyLogRecords.get(i).getSerialNum();
						}
						mBinding.tvCheckall.setText("Select");

						// The loop runs over the selection while removing from flyLogRecords, a
						// different list, so the iteration is not disturbed; the selection is
						// cleared only after the loop.
						for (FlyLogRecord flyLogRecord:uploadflyLogRecords){
							TelrolioDBManager.getInstance().deleteFlylogRecordBySerialNum(flyLogRecord.getSerialNum());
							flyLogRecords.remove(flyLogRecord);
						}
						flyLogItemAdapter.setLeftSlider(false);
						flyLogItemAdapter.notifyDataSetChanged();
						uploadflyLogRecords.clear();
						// Totals are recomputed from the shrunken list so the summary matches the
						// rows left.
						initLeftData();
						flyLogItemAdapter.notifyDataSetChanged();
						mBinding.recyclerViewList.closeMenu();
						MyToast.showToast(SharkXLogIndexActivity.this,"Delete the success");
					}

					@Override
					public void setCalcelButton(Dialog simpleDialog, Fragment fragment, boolean isChecked) {
						simpleDialog.dismiss();
					}
				}, "", "Upload","Delete","cancel");
			}else {
				// Label and sliding are set from the mode before it flips. For example, outside
				// selection mode (false) the label becomes "Cancel", sliding is switched on, the
				// mode becomes true and the select-all box appears.
				mBinding.recyclerViewList.setAllSliding(true);
				mBinding.tvCheckall.setText(flyLogItemAdapter.isLeftSlider()?"Select":"Cancel");
				mBinding.recyclerViewList.setAllSliding(!flyLogItemAdapter.isLeftSlider());
				flyLogItemAdapter.setLeftSlider(!flyLogItemAdapter.isLeftSlider());
				flyLogItemAdapter.notifyDataSetChanged();
				mBinding.cbAll.setVisibility(flyLogItemAdapter.isLeftSlider()?View.VISIBLE:View.GONE);
			}
		});

	}



	/**
	 * The parameter shadows the field of the same name; both refer to the list on screen.
	 */
	private void confirmDetele(final List<FlyLogRecord> flyLogRecords, final int position) {
		SimpleDialog.showCommonFlyDoubleDialog(SharkXLogIndexActivity.this, "Delete this log ?", "The log can not be restored after deletion.", "YES", "NO", new DoubleDialogCilck() {
			@Override
			public void setPositiveButton(Dialog simpleDialog) {
				simpleDialog.dismiss();
				// When logged in, the delete goes to the presenter with the serial number and
				// position; otherwise only the local copy is removed.
				if (isLogin()){
					droenPresenter.deleteFlyLogRecord(SpUtil.getToken(),SpUtil.getCustomerId(),flyLogRecords.get(position).getSerialNum(),position);
					mBinding.recyclerViewList.closeMenu();
				}else {
					deleteLocalData(position);
				}

			}

			@Override
			public void setNegativeButton(Dialog simpleDialog) {
				simpleDialog.dismiss();
			}
		});

	}
//删除本地数据
	private void deleteLocalData(int position) {
		TelrolioDBManager.getInstance().deleteFlylogRecordBySerialNum(flyLogRecords.get(position).getSerialNum());
		flyLogRecords.remove(position);
		initLeftData();
		flyLogItemAdapter.notifyDataSetChanged();
		mBinding.recyclerViewList.closeMenu();
	}

	@Override
	public void showUploadFlyLogRecord(Boolean flag,int position) {

	}

	@Override
	public void onUploadFlyLogRecordError() {

	}

	@Override
	public void showuploadBatchFlyLogRecord(Boolean flag) {

	}

	@Override
	public void onuploadBatchFlyLogRecordError() {

	}

	@Override
	public void showdeleteFlyLogRecord(Boolean flag,int position) {

	}

	@Override
	public void ondeleteFlyLogRecordError() {

	}

	@Override
	public void showdeleteBatchFlyLogRecord(Boolean flag) {

	}

	@Override
	public void ondeleteBatchFlyLogRecordError() {

	}

	@Override
	public void onResponseErr(String info, int code,String url) {

	}




	@Override
	public Context getViewContext() {
		return null;
	}


	/**
	 * Rebuilds the start picker around the given date and replaces the field, so earlier instances
	 * are dropped. Calendar months count from zero, so the allowed range runs from 23 February
	 * 2014 to 28 March 2069.
	 */
	private void initStartDateLunarPicker(Date date){

		Calendar startDate = Calendar.getInstance();

		startDate.setTime(date);

		Calendar startDateLunar = Calendar. getInstance ();

		startDateLunar.set( 2014, 1 , 23 );
		Calendar endDateLunar = Calendar. getInstance ();
		endDateLunar.set( 2069 , 2 , 28 );
		//时间选择器
		pvStartDateLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				// Fired by returnData from the custom finish button; it writes the picked day as
				// yyyy-MM-dd into the start field.
				mBinding.tvStartDate.setText(getTime(date));
			}
		})
				.setDate(startDate)
				.setRangDate(startDateLunar,endDateLunar)
				.setLayoutRes(R.layout. pickerview_custom_date, new CustomListener() {
					@Override
					public void customLayout(View v) {
						final TextView tvSubmit = (TextView) v.findViewById(R.id. tv_finish );
						TextView ivCancel = (TextView) v.findViewById(R.id. iv_cancel );
						tvSubmit.setOnClickListener( new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// returnData must run before dismiss so the picked date reaches
								// onTimeSelect.
								pvStartDateLunar.returnData();
								pvStartDateLunar.dismiss();
							}
						});
						ivCancel.setOnClickListener( new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								pvStartDateLunar.dismiss();
							}
						});
					}

				})
				.setLabel("", "", "", "", "", "" )
				.setType( new boolean[]{true, true, true, false, false, false} )
				.setLineSpacingMultiplier(1.5f)
				.isCenterLabel( false )
				.setDividerColor(Color.RED )
				.build();
	}
	/**
	 * Same construction as the start picker, but the picked day goes to the end field and the
	 * field replaced is pvEndDateLunar.
	 */
	private void initEndDateLunarPicker(Date date){

		Calendar startDate = Calendar.getInstance();

		startDate.setTime(date);

		Calendar startDateLunar = Calendar. getInstance ();

		startDateLunar.set( 2014, 1 , 23 );
		Calendar endDateLunar = Calendar. getInstance ();
		endDateLunar.set( 2069 , 2 , 28 );
		//时间选择器
		pvEndDateLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				mBinding.tvEndDate.setText(getTime(date));
			}
		})
				.setDate(startDate)
				.setRangDate(startDateLunar,endDateLunar)
				.setLayoutRes(R.layout. pickerview_custom_date, new CustomListener() {
					@Override
					public void customLayout(View v) {
						final TextView tvSubmit = (TextView) v.findViewById( R.id .tv_finish);
						TextView ivCancel = (TextView) v.findViewById( R.id .iv_cancel);
						tvSubmit.setOnClickListener( new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								pvEndDateLunar.returnData();
								pvEndDateLunar.dismiss();
							}
						});
						ivCancel.setOnClickListener( new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								pvEndDateLunar.dismiss();
							}
						});
					}

				})
				.setLabel("", "", "", "", "", "" )
				.setType( new boolean[]{true, true, true, false, false, false} )
				.setLineSpacingMultiplier(1.5f)
				.isCenterLabel( false )
				.setDividerColor(Color.RED)
				.build();
	}

	/**
	 * Formats to the same yyyy-MM-dd pattern the other helpers parse, so picker output and stored
	 * dates match.
	 */
	private String getTime(Date date) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		return formatter.format(date);
	}
	/**
	 * The ParsePosition overload of parse returns null on text it cannot read instead of throwing.
	 */
	private Date strToDateLong(String strDate) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		ParsePosition pos = new ParsePosition(0);
		Date strtodate = formatter.parse(strDate, pos);
		return strtodate;
	}
	/**
	 * Called from a field initializer; that works because it reads no instance fields.
	 */
	private String getStringDate() {
		Date currentTime = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		String dateString = formatter.format(currentTime);
		return dateString;
	}

}
