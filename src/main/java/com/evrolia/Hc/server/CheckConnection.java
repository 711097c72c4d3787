/*
 * Checks device connectivity and, when a network is connected, starts a ParseThread for the
 * requested web method; the caller's Handler is passed along so the thread can report back through
 * it. Each constructor stores the context, handler and method name and creates the
 * AlertDialog.Builder that showdialog later fills in. The HashMap constructor also keeps data that
 * is forwarded only for InsertFinalInspectionDetails. When offline, checkNetworkAvailability shows
 * a dialog whose YES button messages the handler and retries, and whose NO button finishes the
 * hosting Activity.
 */
package com.evrolia.Hc.server;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

public class CheckConnection
{
	/**
	 * Used as a Context for system services and the dialog, and cast to Activity by the NO button,
	 * so it must be an Activity whenever a dialog can appear.
	 */
	Context mcontext;
	Handler mHandler;
	/**
	 * Replaced by a new Message on every YES click and sent to mHandler with what set to 2.
	 */
	Message localMessage;
	/**
	 * Created once per instance; each showdialog call sets title, message and both buttons again,
	 * replacing what the previous call set.
	 */
	AlertDialog.Builder builder;
	String MethodName;
	String paramString1;
	String paramString2;
	String paramString3;
	String paramString4;
	String paramString5;

	/**
	 * Read only when MethodName is InsertFinalInspectionDetails, and null unless the HashMap
	 * constructor was used.
	 */
	HashMap<String, String> finalInspectionData;

	/**
	 * MethodName must be non-null before checkNetworkAvailability runs, since equalsIgnoreCase is
	 * called on it.
	 */
	public CheckConnection(Context context, Handler handler, String MethodName)
	{
		this.mcontext= context;
		builder = new AlertDialog.Builder(mcontext);
		mHandler = handler;
		this.MethodName=MethodName;
	}

	/**
	 * Use this form for InsertFinalInspectionDetails; the same map reference is later handed to
	 * ParseThread.
	 */
	public CheckConnection(Context context, Handler handler, String MethodName, HashMap<String,String> data)
	{
		this.mcontext= context;
		builder = new AlertDialog.Builder(mcontext);
		mHandler = handler;
		this.MethodName=MethodName;
		this.finalInspectionData=data;
	}
	
	public CheckConnection(Context context, Handler handler, String MethodName, String value1, String value2)
	{
		this.mcontext= context;
		builder = new AlertDialog.Builder(mcontext);
		mHandler = handler;
		this.MethodName=MethodName;
		this.paramString1 = value1;
		this.paramString2 = value2;
	}

	public CheckConnection(Context context, Handler handler, String MethodName, String value1, String value2, String value3, String value4)
	{
		this.mcontext= context;
		builder = new AlertDialog.Builder(mcontext);
		mHandler = handler;
		this.MethodName=MethodName;
		this.paramString1 = value1;
		this.paramString2 = value2;
		this.paramString3 = value3;
		this.paramString4 = value4;
	}

	public CheckConnection(Context context, Handler handler, String MethodName, String value1, String value2, String value3, String value4,String value5)
	{
		this.mcontext= context;
		builder = new AlertDialog.Builder(mcontext);
		mHandler = handler;
		this.MethodName=MethodName;
		this.paramString1 = value1;
		this.paramString2 = value2;
		this.paramString3 = value3;
		this.paramString4 = value4;
		this.paramString5 = value5;
	}

	/**
	 * Static, so code without an instance, such as the worker thread in BackgroundService, can
	 * test connectivity with only a Context.
	 */
	public static boolean isNetworkAvailable(Context mcontext) 
	{
		Log.d("network","checking if network available");
		ConnectivityManager cm =(ConnectivityManager) mcontext.getSystemService(Context.CONNECTIVITY_SERVICE);

		// getActiveNetworkInfo gives null when no network is active, reported as false; otherwise
		// isConnected decides, so a network that is active but not yet connected also gives false.
		NetworkInfo net = cm.getActiveNetworkInfo();
		Log.d("network", "net object is............." + net);

		// Both branches return, so the loop body runs exactly once.
		while (true)
		{
			if (net == null)
			{
				return false;
			}
			else
			{
				return net.isConnected();
			}
		}
	}
	
	/**
	 * Returns false only when offline, after showing the no_connection dialog. Otherwise it
	 * returns true even when MethodName matches no branch, and in that case no thread starts.
	 */
	public boolean checkNetworkAvailability()
	{
		if (!isNetworkAvailable(mcontext))
		{
			showdialog("no_connection");
			return false;
		}
		else
		{
			// Names are compared ignoring case, so crop and CROP pick the same branch; each call
			// starts a fresh ParseThread, and calling again starts another rather than reusing
			// one.
			if(MethodName.equalsIgnoreCase("UploadInserGPSCoordinates"))
			{
				new ParseThread(mcontext, mHandler, MethodName).start();
			}
			else if(MethodName.equalsIgnoreCase("InsertInspectionDetails"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			else if(MethodName.equalsIgnoreCase("CheckUserAuthentication"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			else if(MethodName.equalsIgnoreCase("GetFarmerBasicDetails"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			else if(MethodName.equalsIgnoreCase("InserGPSCoordinates"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			else if(MethodName.equalsIgnoreCase("GPSCoordinatesReport"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			else if(MethodName.equalsIgnoreCase("Check_Version"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			else if(MethodName.equalsIgnoreCase("verifyAppVersion"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			else if(MethodName.equalsIgnoreCase("Check_Version_First"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			else if(MethodName.equalsIgnoreCase("InsertTraingingDetails"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			else if(MethodName.equalsIgnoreCase("UploadInsertTraingingDetails"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			else if(MethodName.equalsIgnoreCase("GETGEOGRAPHICDETAILS"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			else if(MethodName.equalsIgnoreCase("crop"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			else if(MethodName.equalsIgnoreCase("GetMICompaniesList"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}

			else if(MethodName.equalsIgnoreCase("MIP_Get_Distrct_MICompanies"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			else if(MethodName.equalsIgnoreCase("Get_Distrct_MICompanies"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			else if(MethodName.equalsIgnoreCase("Get_Financialyears"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			else if(MethodName.equalsIgnoreCase("Mip_FarmerGeneralDeatils"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			else if(MethodName.equalsIgnoreCase("Mip_FarmerCropDeatils"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			else if(MethodName.equalsIgnoreCase("InsertFinalInspectionDetails"))
			{
				// The only branch that forwards finalInspectionData; for an instance built without
				// the map, null is passed.
				new ParseThread(mcontext, mHandler, MethodName ,finalInspectionData).start();
			}
			else if(MethodName.equalsIgnoreCase("Mip_FarmerGeneralDeatils_FileProcessing"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			else if(MethodName.equalsIgnoreCase("Mi_FileProccessing_UploadDocuments"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			else if(MethodName.equalsIgnoreCase("Mi_FileProccessing_Land_UploadDocuments"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			else if(MethodName.equalsIgnoreCase("Mip_FileProcessingEditableDocuments"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			else if(MethodName.equalsIgnoreCase("UploadOfflineDocuments"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			else if(MethodName.equalsIgnoreCase("Mip_beforeBOQFiles"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			else if(MethodName.equalsIgnoreCase("Mip_AFiles"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			else if(MethodName.equalsIgnoreCase("Insert_Authenticate_Farmer_Supplier"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			//Insert_Authenticate_Farmer_Supplier_L1
			else if(MethodName.equalsIgnoreCase("Insert_Authenticate_Farmer_Supplier_L1"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}

			//Get_Mip_FarmerGeographicDetails_Fileprocessing
			else if(MethodName.equalsIgnoreCase("Get_Mip_FarmerGeographicDetails_Fileprocessing"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			//Get_Mip_DCO_AuthenticationDetails
			else if(MethodName.equalsIgnoreCase("Get_Mip_DCO_AuthenticationDetails"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}

			//MIP_INSERT_FARMER_DCO_AUADETAILS_FILEPROCESSING
			else if(MethodName.equalsIgnoreCase("MIP_INSERT_FARMER_DCO_AUADETAILS_FILEPROCESSING"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}

			else if(MethodName.equalsIgnoreCase("Mip_BFiles"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			//Mip_FileProcessing_CategoriesList
			else if(MethodName.equalsIgnoreCase("Mip_FileProcessing_CategoriesList"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			//Mip_Get_FileProcessing_Images
			else if(MethodName.equalsIgnoreCase("Mip_Get_FileProcessing_Images"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			//GetMipFarmerGeneralDeatils_FileProcessing_CurrentStatus
			else if(MethodName.equalsIgnoreCase("GetMipFarmerGeneralDeatils_FileProcessing_CurrentStatus"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			//Get_FileProcessingYears
			else if(MethodName.equalsIgnoreCase("Get_FileProcessingYears"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			//Mip_FFiles
			else if(MethodName.equalsIgnoreCase("Mip_FFiles"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			//Mip_CFiles
			else if(MethodName.equalsIgnoreCase("Mip_CFiles"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}

			//Mip_DFiles
			else if(MethodName.equalsIgnoreCase("Mip_DFiles"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}

			//Mip_EFiles
			else if(MethodName.equalsIgnoreCase("Mip_EFiles"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			//Mip_Edit_FileProcessing_CategoriesList
			else if(MethodName.equalsIgnoreCase("Mip_Edit_FileProcessing_CategoriesList"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			//GET_MIP_FILEPROCESSING_IMAGES_FARMERID
			else if(MethodName.equalsIgnoreCase("GET_MIP_FILEPROCESSING_IMAGES_FARMERID"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			//UpdateFileProcessingDetails
			else if(MethodName.equalsIgnoreCase("UpdateFileProcessingDetails"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}


			//Random_Inspection
			else if(MethodName.equalsIgnoreCase("MIP_Insert_RandomInspection_Details"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			//MIP_Get_RandomInspectionDetails
			else if(MethodName.equalsIgnoreCase("MIP_Get_RandomInspectionDetails"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}

			else if(MethodName.equalsIgnoreCase("MIP_Get_Component_Details"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			//MIP_Random_Roles
			else if(MethodName.equalsIgnoreCase("MIP_Random_Roles"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			//Get_RI_Financialyears
			else if(MethodName.equalsIgnoreCase("Get_RI_Financialyears"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			//offlineRandomInspectionInsert
			else if(MethodName.equalsIgnoreCase("offlineRandomInspectionInsert"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}

			//offlineAFSSInsert
			else if(MethodName.equalsIgnoreCase("offlineAFSSInsert"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			//Get_ASS_Financialyears
			else if(MethodName.equalsIgnoreCase("Get_ASS_Financialyears"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			//Insert_Farmer_ASS_Details
			else if(MethodName.equalsIgnoreCase("Insert_Farmer_ASS_Details"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			//MIP_GET_FARMERDETAILS_ASS
			else if(MethodName.equalsIgnoreCase("MIP_GET_FARMERDETAILS_ASS"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			//Get_New_Financialyears
			else if(MethodName.equalsIgnoreCase("Get_New_Financialyears"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			//GetDistrictWiseMICompanies
			else if(MethodName.equalsIgnoreCase("GetDistrictWiseMICompanies"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			//GetFarmerGenDetailsForMICompanyChange
			else if(MethodName.equalsIgnoreCase("GetFarmerGenDetailsForMICompanyChange"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			//InsertCCUploadFiles
			else if(MethodName.equalsIgnoreCase("InsertCCUploadFiles"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			//MIP_Get_CCPhotos_Update_Details
			else if(MethodName.equalsIgnoreCase("MIP_Get_CCPhotos_Update_Details"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}


			//InsertFArmerRegDetails
			else if(MethodName.equalsIgnoreCase("InsertFArmerRegDetails"))
			{
				new ParseThread(mcontext, mHandler, MethodName ).start();
			}
			return true;

		}
	}
	
	/**
	 * Key chooses the text: no_connection gives the offline prompt, and any other value gives the
	 * server-unavailable prompt. Key must be non-null because equals is called on it.
	 */
	public void showdialog(String Key) {
		if(Key.equals("no_connection"))
		{
			builder.setTitle("No Internet");
			builder.setMessage("No Internet Connection Available. Do you want to Continue?");
		}else
		{
			builder.setTitle("Server unavailable");
			builder.setMessage("Oops! Could not communicate with EXAMPLE Servers. Do you wish to retry?");
		}

		builder.setPositiveButton("YES",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
										int which) {
						// Sent before any retry, so the handler learns of the YES choice for both
						// keys.
						localMessage = new Message();
						localMessage.what = 2;
						mHandler.sendMessage(localMessage);


						// Only the offline case retries. If the device is still offline,
						// checkNetworkAvailability shows this dialog again, so the user can repeat
						// until connected or choose NO.
						if (Key.equals("no_connection")) {
							checkNetworkAvailability();

						}
					}
				});

		builder.setNegativeButton("NO",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
										int which) {
						// Finishing requires mcontext to be an Activity; any other Context makes
						// the cast throw ClassCastException.
						builder.create().dismiss();
						((Activity) mcontext).finish();
					}
				});

		// Each call builds and displays a new dialog from the builder's current settings.
		builder.show();
	}
	
	
	
}
