/*
 * Lists the user's devices and cameras so that some can be picked and handed back to the calling
 * activity through setResult, either for live view or, when the intent's isPlayBack flag is set,
 * together with the recordings found in a chosen time range. LoadNodesTask rebuilds the visible
 * list from the application's node list, and every selection change or refresh goes through
 * reloadNodes. While the screen is resumed, DevStateRefresher and pollHandler form a loop that
 * asks ClientApi for device states, writes them into the nodes, reloads the list and reschedules
 * itself every 30 seconds. Playback searches run on worker threads: one thread for a single tapped
 * camera, or one VideoSearchThread per selected camera, with the last thread to finish building
 * the result. The start and end of the range live in static fields that the pickers write and the
 * searches read.
 */
package com.galnozo.android.uicomponents.dvr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapter.NodeListAdapter;

import com.Player.Source.Date_Time;
import com.Player.Source.TDateTime;
import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TVideoFile;
import com.Player.web.response.DevItemInfo;
import com.Player.web.response.DevState;
import com.Player.web.response.ResponseDevList;
import com.Player.web.response.ResponseDevState;
import com.Player.web.response.ResponseDevStateBody;
import com.Player.web.response.UserInfo;
import com.Player.web.websocket.Header;
import com.LanroNor.LiveView.ToastUtil;
import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.LanroNor.LiveView.VMyCam1214VideoListResult;
import com.galnozo.android.Customize.VMyCam1214SimpleSwipeRefreshLayout;
import com.galnozo.android.Customize.VMyCam1214TimePickerView;
import com.galnozo.android.VMyCam1214Application;

import app.util.DateTimePickerDialog;

import app.playback.RecordSearchController;

import app.core.ClientApi;

import dialog.LoadingDialog;

import app.quarerio.DirUtils;
import app.quarerio.PlayNodeUtil;
import app.quarerio.SdCardUtil;
import app.quarerio.WindowHelper;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import top.kdzn.vmycam.android.R;

public class VMyCam1214AcAddToPlay extends Activity implements View.OnClickListener,
		SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener
{
	public VMyCam1214Application app;
	public VMyCam1214SimpleSwipeRefreshLayout swipeLayout;
	public ListView listView;
	public NodeListAdapter adapter;
	public TextView startButton;
	/**
	 * The single list rebuild in flight; reloadNodes cancels it before starting a new one so an
	 * older result cannot overwrite a newer one.
	 */
	public LoadNodesTask reloadTask;
	
	//时间选择
	public VMyCam1214TimePickerView timePicker;
	public CheckBox startTimeBox;
	public CheckBox endTimeBox;
	/**
	 * Static, so they are shared by every instance of this activity; the picker callback writes
	 * them on the main thread, and the search threads read them and put them into the result
	 * intent.
	 */
	public static TDateTime startTime;
	public static TDateTime endTime;
	/**
	 * Camera tapped in single-select playback mode; searchDevice returns it as the playNode extra.
	 */
	public VMyCam1214PlayNode selectedNode;
	public static final int MSG_SEARCH_DONE = 2;
	/**
	 * Epoch milliseconds of startTime as set by initTimeRange; later picker changes do not update
	 * it.
	 */
	public static long startMillis;
	public LoadingDialog loadingDialog;
	public static final int MSG_SEARCH_ERROR = 4;
	public RadioGroup streamTypeGroup; 	//码流ID
	/**
	 * The ERR_ values are compared with the state of each search result in reportResults;
	 * ERR_NO_DATA is also sent as a message code to uiHandler.
	 */
	public static final int ERR_NO_DATA = -139; 	//没有录像
	public static final int ERR_PASSWORD = -102;  	//密码错误
	public static final int ERR_REJECT_ACCESS = -111;  	//服务器拒绝
	public static final int ERR_OFFLINE = -112;	//设备Offline
	public static final int ERR_NOT_SUPPORTED = -144;		//不支持
	public static final int MSG_NO_DATA = 3;

	/**
	 * Recomputes the visible node list in the background and hands it to the adapter on the main
	 * thread; keepSelection false also clears every node's expansion and selection flags first.
	 */
	public class LoadNodesTask extends AsyncTask<Void, Void, Void>
	{
		public boolean keepSelection;
		public List<VMyCam1214PlayNode> nodes;
		public LoadNodesTask()
		{
			keepSelection = false;
		}
		public LoadNodesTask(boolean keepSelection)
		{
			this.keepSelection = keepSelection;
		}
		@Override
		public Void doInBackground(Void... arg0)
		{
			// Runs only for a full reload, for example after onCreate or a fresh device list, so
			// expanded DVRs and ticked cameras start out cleared.
			if (getApp(VMyCam1214AcAddToPlay.this).getAllNodes() != null && !keepSelection)
			{
				for (VMyCam1214PlayNode node : getApp(VMyCam1214AcAddToPlay.this).getAllNodes())
				{	
					node.isExanble3 = false;
					node.selectState3 = 0;
				}
			}
			nodes = getApp(VMyCam1214AcAddToPlay.this).getVisibleNodes(2);
			return null;
		}

		@Override
		public void onPostExecute(Void result)
		{
			if (getSwipeLayout(VMyCam1214AcAddToPlay.this).isRefreshing())
			{
				getSwipeLayout(VMyCam1214AcAddToPlay.this).setRefreshing(false);
			}
			// The task's own nodes field shadows the activity's, so the qualified name is needed
			// to publish the list that onItemClick and DevStateRefresher index into.
			VMyCam1214AcAddToPlay.this.nodes = nodes;	
			// Passes the visible list plus the total number of nodes; this throws if the
			// application has no node list yet.
			getAdapter(VMyCam1214AcAddToPlay.this).updateNodes(nodes, getApp(VMyCam1214AcAddToPlay.this).getAllNodes().size());

			super.onPostExecute(result);
		}

		@Override
		public void onPreExecute()
		{
			super.onPreExecute();
		}
	}
	/**
	 * One slot per selected camera, filled by the VideoSearchThread with the same index; its
	 * length is the number of threads to wait for.
	 */
	public VMyCam1214VideoListResult[] searchResults;

	/**
	 * One step of the state-polling loop: collects the distinct non-empty umids of the visible
	 * nodes, asks ClientApi to bind them, and on reply copies each reported state into every
	 * matching node.
	 */
	public class DevStateRefresher implements Runnable
	{
		@Override
		public void run()
		{
			ClientApi capi = ClientApi.getInstance();
			if (nodes == null)
				return;
			List<String> ids = new ArrayList<String>();
			for (int i = 0; i < nodes.size(); i++)
			{
				final String umid = nodes.get(i).umid;
				final String connToken = nodes.get(i).node.sDevId;
				if(!ids.contains(umid))
					if(!TextUtils.isEmpty(umid))
						ids.add(umid);	
			}
			
			// With no umid to ask about, the poll message is still sent so the 30-second loop
			// keeps going.
			if (ids.size() > 0)
			{
				// run is posted through pollHandler, so this Handler is created on the main thread
				// and its reply can touch nodes and the list safely.
				capi.bindDevices(ids, new Handler(){
					@Override
					public void handleMessage(Message msg)
					{
						ResponseDevState respTmp = (ResponseDevState)msg.obj;
						if(respTmp != null){
							Header header = respTmp.h;
							if(header != null){
								// Only a 200 header applies states; any other reply just
								// reschedules the poll.
								if(header.e == 200){
									ResponseDevStateBody body = respTmp.b;
									if(body != null){
										List<DevState> devStates = body.devs;
										if(devStates != null){
											List<VMyCam1214PlayNode> allNodes = getApp(VMyCam1214AcAddToPlay.this).getAllNodes();
											for(int i=0;i<devStates.size();i++){
												DevState devState = devStates.get(i);
												for(int j=0;j<allNodes.size();j++){
													VMyCam1214PlayNode node = allNodes.get(j);	
													// Matches on umid, so one reported state updates
													// every node that shares that device id.
													if(devState.dev_id.equals(allNodes.get(j).umid)){
														node.node.ucDevState = devState.state;
													}
												}
											}
											// Keeps selection so the ticked cameras survive a
											// state refresh.
											reloadNodes(true);
										}
									}
								}
							}
						}
						// Sent whether or not the reply was usable, which keeps the poll loop
						// alive after failed requests.
						pollHandler.sendEmptyMessage(0);
						super.handleMessage(msg);
					} 			
				});
			}else{
				pollHandler.sendEmptyMessage(0);
			}
		}		
	}
	public boolean polling = false;
	public List<VMyCam1214PlayNode> nodes = new ArrayList<VMyCam1214PlayNode>();
	public boolean singleSelect = false;
	public boolean playbackMode = false;
	public DevStateRefresher stateRunnable = new DevStateRefresher();

	/**
	 * Receives the device list that onRefresh requests through queryDeviceOptions.
	 */
	@SuppressLint("HandlerLeak")
	public Handler netHandler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			handleDeviceList(msg);
		}
	};
	
	/**
	 * 0 when the first stream radio button is checked, otherwise 1; set by searchVideos and
	 * returned as tmpStreamType.
	 */
	public int streamType = 0;
	/**
	 * Counts VideoSearchThreads that have stored their result; reset by searchVideos before the
	 * threads start.
	 */
	public int finishedCount = 0;

	/**
	 * Seconds from start to end using only the day, hour, minute and second fields, e.g. day 5
	 * 23:59:50 to day 6 00:00:10 gives 86400 - 86340 + 0 - 3540 + 0 - 40 ... worked out as 1*86400
	 * + (-23)*3600 + (-59)*60 + (-40) = 20.
	 */
	public int calcDuration(TVideoFile m_file)
	{
		return (m_file.eday - m_file.sday) * 24 * 3600 + (m_file.ehour - m_file.shour) * 3600 + (m_file.eminute - m_file.sminute) * 60 + (m_file.esecond - m_file.ssecond);
	}

	/**
	 * Synchronized so two callers cannot both replace reloadTask; does nothing before onCreate has
	 * set app.
	 */
	public synchronized void reloadNodes(boolean keepSelection)
	{
		if (app != null)
		{
			if (reloadTask != null)
			{
				// A cancelled AsyncTask skips onPostExecute, so the stale list never reaches the
				// adapter.
				reloadTask.cancel(true);
				reloadTask = null;
			}
			reloadTask = new LoadNodesTask(keepSelection);
			reloadTask.execute();
		}
	}

	/**
	 * Set while a multi-camera search runs so a second tap on the start button is ignored; cleared
	 * by the last search thread or onDestroy.
	 */
	public boolean searching = false; 
	/**
	 * Main-thread handler for search feedback; ERR_NO_DATA and MSG_NO_DATA both show the no-data
	 * toast, and any other code does nothing.
	 */
	public Handler uiHandler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{			
			case ERR_NO_DATA:
				ToastUtil.showToast(VMyCam1214AcAddToPlay.this, R.string.s_no_data);
				break;
			case MSG_NO_DATA:
				ToastUtil.showToast(VMyCam1214AcAddToPlay.this, R.string.s_no_data);
			}
		}
	};

	/**
	 * Runs on the worker thread from searchDeviceAsync; searches one device over startTime to
	 * endTime and, if any file is found, returns it with the file list and finishes the activity.
	 */
	public void searchDevice(String devNodeInfor)
	{
		// Reuses the list from an earlier search, cleared so results from two taps never mix.
		if (searchedVideos == null)
			searchedVideos = new ArrayList<TVideoFile>();
		else
			searchedVideos.clear();
		RecordSearchController search = new RecordSearchController(this);
		Date_Time startDate = toDateTime(startTime);
		Date_Time endDate = toDateTime(endTime);
		int ret = search.searchRecFileByTime(devNodeInfor, startDate, endDate, 0xFF);
		System.out.println("查找设备号：" + devNodeInfor +"(" + startDate.hour + ":" + startDate.minute + "--" + endDate.hour + ":" + endDate.minute + 
               "),ret=" + ret);
		// A positive return means the search is open and files can be read until getNextRecFileExt
		// returns null.
		if (ret > 0)
		{
			while (true)
			{
				TVideoFile m_file = search.getNextRecFileExt();
				if (m_file == null)
				{
					System.out.println("查找结点结束:" + searchedVideos.size());
					// The search opened but yielded nothing, so the user gets the no-data toast
					// and the activity stays open.
					if (searchedVideos.size() == 0)
					{
						uiHandler.sendEmptyMessage(ERR_NO_DATA);
						search.close();
						return;
					}
					VMyCam1214VideoListResult multiData = new VMyCam1214VideoListResult();
					multiData.multiData = searchedVideos;
					uiHandler.sendEmptyMessage(MSG_SEARCH_DONE);
					
                        // The extra keys, including the spelling of endTDateTime and vedioList,
                        // are what the calling activity must read.
                        setResult(RESULT_OK,new Intent().putExtra("playNode", this.selectedNode)
							.putExtra("startDateTime", startTime)
							.putExtra("endTDateTime", endTime)
							.putExtra("vedioList", multiData));
                        search.close();
                        finish();
					break;
				}
				else
				{
					searchedVideos.add(m_file);
					String m_sStartTime = m_file.syear + "-" + m_file.smonth + "-" + m_file.sday + "  " + m_file.shour + ":" + m_file.sminute + ":" + m_file.ssecond;
					String m_sEndTime = m_file.eyear + "-" + m_file.emonth + "-" + m_file.eday + "  " + m_file.ehour + ":" + m_file.eminute + ":" + m_file.esecond;

					System.out.println(m_sStartTime + "--" + m_sEndTime + "  时长：" + calcDuration(m_file) + ";文件类型:" + m_file.iCreateMode + ";报警类型:" + m_file.iAlarmEvent);
				}
			}
		}else{
			uiHandler.sendEmptyMessage(MSG_NO_DATA);

	        // The search is closed on every branch; the success branch closes it before finishing
	        // the activity.
	        search.close();
		}
		
	}
	/**
	 * Files collected by searchDevice for the single-camera playback path.
	 */
	public ArrayList<TVideoFile> searchedVideos;
	/**
	 * Copies a TDateTime into the Date_Time form the search API takes, narrowing year and month to
	 * short and the rest to byte; all of them fit for real calendar values.
	 */
	public Date_Time toDateTime(TDateTime dateTime)
	{
		Date_Time date = new Date_Time();
		date.year = (short)dateTime.iYear;
		date.month = (short)dateTime.iMonth;
		date.day = (byte)dateTime.iDay;
		date.hour = (byte)dateTime.iHour;
		date.minute = (byte)dateTime.iMinute;
		date.second = (byte)dateTime.iSecond;
		return date;
	}
	
	
	/**
	 * Builds year-MM-dd HH:mm with two-digit fields and no seconds, e.g. month 3, day 7, hour 9,
	 * minute 5 give -03-07 09:05 after the year.
	 */
	public String formatDateTime(TDateTime dateTime)
	{
		String time = dateTime.iYear + "-" + String.format("%02d",dateTime.iMonth) + "-" + String.format("%02d",dateTime.iDay) + " " + String.format("%02d",dateTime.iHour) + ":" + String.format("%02d",dateTime.iMinute);
		return time;
	}
	
	/**
	 * Handles the device list reply: on code 200 it converts each entry into a play node, stores
	 * the list in the application and restarts list loading and state polling; any other reply is
	 * ignored.
	 */
	@SuppressWarnings("deprecation")
	public void handleDeviceList(Message msg)
	{
		ClientApi capi = ClientApi.getInstance();
		UserInfo userinfo = capi.getUserInfo();
		ResponseDevList resp = (ResponseDevList) msg.obj;
		if (resp != null)
		{
			if (resp.h != null)
			{
				if (resp.h.e == 200)		//设备列表请求成功
				{
					List<DevItemInfo> list = resp.b.nodes;
					List<VMyCam1214PlayNode> nodeUsers = new ArrayList<VMyCam1214PlayNode>();
					for (int i = 0; i < list.size(); i++)
					{
						DevItemInfo node = list.get(i);
						// Null entries in the reply are skipped rather than converted.
						if (node == null)
							continue;
						VMyCam1214PlayNode pnode = VMyCam1214PlayNode.ChangeData(node);
						if(userinfo != null && !TextUtils.isEmpty(pnode.share_sou)){
							pnode.share_sou.equals(userinfo.getFullName());
						}

						nodeUsers.add(pnode);			

					}
					// Routes are built over the whole new list before it replaces the
					// application's node list.
					PlayNodeUtil.buildRoutes(nodeUsers);
					getApp(this).setNodes(nodeUsers);
					// A full reload, so any earlier selection is cleared because the node objects
					// are new.
					reloadNodes(false);
					// Drops a pending poll before scheduling one in 100 ms, so only one delayed
					// poll is queued from here.
					pollHandler.removeCallbacks(stateRunnable);
					schedulePoll(100);
					return;
				}
				return;
			}
		}
	}
	/**
	 * Sets endTime to now and startTime to midnight of the day that was current one hour ago, then
	 * shows both on the checkboxes; e.g. at 14:20 the range is today 00:00 to 14:20, while at
	 * 00:30 it starts at midnight of the previous day.
	 */
	public void initTimeRange()
	{
		Calendar calendar = Calendar.getInstance();	
		int startYear = calendar.get(Calendar.YEAR);	//获取年
		int stopMonth = calendar.get(Calendar.MONTH) + 1; //获取月
		int stopDay = calendar.get(Calendar.DAY_OF_MONTH);//获取当天日期
		int stopHour = calendar.get(Calendar.HOUR_OF_DAY);	//取时间
		int stopMinute = calendar.get(Calendar.MINUTE);	//分
		startTime = new TDateTime();
		endTime = new TDateTime();
		endTime.iYear = (short)startYear;
		endTime.iMonth = (short)stopMonth;
		endTime.iDay = (byte)stopDay;
		endTime.iHour = (byte)stopHour;
		endTime.iMinute = (byte)stopMinute;
		endTime.iSecond = (byte) calendar.get(Calendar.SECOND);	//秒
		
		calendar.add(Calendar.HOUR_OF_DAY, -1);	//前一小时：用于查录像
		
		startTime.iYear = calendar.get(Calendar.YEAR);
		startTime.iMonth = calendar.get(Calendar.MONTH) + 1;
		startTime.iDay = calendar.get(Calendar.DAY_OF_MONTH);
		// Only the date is taken from the shifted calendar; the start time of day is always
		// 00:00:00.
		startTime.iHour = 0;
		startTime.iMinute = 0;
		startTime.iSecond = 0;
		
	    try
		{
	    	Calendar cal = Calendar.getInstance();
			// Parses the start fields as yyyyMMddHHmmss in the default time zone; on a parse
			// failure startMillis keeps its previous value.
			cal.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(startTime.iYear + String.format("%02d",startTime.iMonth) + String.format("%02d",startTime.iDay) + 
					String.format("%02d",startTime.iHour) + String.format("%02d",startTime.iMinute) + "00"));
			startMillis = cal.getTimeInMillis();
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}
	    
		// Needs startTimeBox and endTimeBox, which onCreate finds only in playback mode, before it
		// calls this method.
		endTimeBox.setText(getString(R.string.end_s_time) + "  " + formatDateTime(endTime));		//结束时间	
		startTimeBox.setText(getString(R.string.start_s_time) + "  " + formatDateTime(startTime));		
	}
	
	/**
	 * Loads cached snapshots from the thumbnail directory into the adapter in the background and
	 * refreshes the list after each one.
	 */
	public class ThumbnailTask extends AsyncTask<Void, Void, Void>
	{

		@Override
		public Void doInBackground(Void... arg0)
		{
			if (nodes == null)
				return null;
			for (int i = 0; i < nodes.size(); i ++)
			{
				if (nodes.get(i).IsDvr())
				{
					// A DVR's snapshots sit in a folder named by its own dwNodeId; a combined
					// thumbnail is built from the sorted files into a jpg of the same name, using
					// the DVR's child count.
					String folder = PlayNodeUtil.getThumbDir() + nodes.get(i).node.dwNodeId + "/";
					String output = folder + nodes.get(i).node.dwNodeId + ".jpg";
					int count = nodes.get(i).getChildrenCount();
					File dir = new File(folder);
					if (dir.exists())
					{
						File[] files = dir.listFiles();
						if (files == null)
							continue;
						files = DirUtils.sortFiles(files);
						Bitmap bitmap = null;
						if (files.length > 0)
						{
							bitmap = SdCardUtil.buildThumbnail(files, output, count);					
						}
						
						if (bitmap != null)
						{
							// The bitmap is set from the background thread, and publishProgress
							// then asks the main thread to redraw.
							getAdapter(VMyCam1214AcAddToPlay.this).setThumbnail(i, bitmap);
							publishProgress();
						}
					}
				}
				else if (nodes.get(i).isCamera())
				{
					// A camera's snapshots sit in its parent's folder, and the first sorted file
					// whose path contains DevChNo= followed by the camera's channel number is
					// used.
					String folder = PlayNodeUtil.getThumbDir() + nodes.get(i).node.dwParentNodeId + "/";
					File dir = new File(folder);
					if (dir.exists())
					{
						File[] files = dir.listFiles();
						if (files == null)
							continue;
						files = DirUtils.sortFiles(files);
						String thumbnail = "";
						for (int iFile = 0; iFile < files.length; iFile ++)
						{
							String sTJpgName = files[iFile].toString();
							if (sTJpgName.contains("DevChNo=" + TDevNodeInfor.changeToTDevNodeInfor(nodes.get(i).getConnParams(),
									nodes.get(i).node.iConnMode).iChNo))
							{
								thumbnail = sTJpgName;
								break;
							}
						}

						if (!TextUtils.isEmpty(thumbnail))
						{
							Bitmap bitmap = SdCardUtil.loadBitmap(thumbnail);
							if (bitmap == null)
								continue;
							getAdapter(VMyCam1214AcAddToPlay.this).setThumbnail(i, bitmap);
							publishProgress();
						}						
					}
				}
			}
			
			return null;
		}

		@Override
		public void onProgressUpdate(Void... values)
		{
			getAdapter(VMyCam1214AcAddToPlay.this).notifyDataSetChanged();
			super.onProgressUpdate(values);
		}
		
	}

	/**
	 * Searches one selected camera over startTime to endTime and stores its files and return code
	 * in searchResults at its index; the thread that completes the set builds the result.
	 */
	public class VideoSearchThread extends Thread
	{
		public List<VMyCam1214PlayNode> nodes;
		public int index;	
		
		public VideoSearchThread(int index, List<VMyCam1214PlayNode> nodes)
		{
			this.nodes = nodes;
			this.index = index;		
		}	
		
		/**
		 * Called on a search thread once every slot is filled; cameras with files are returned,
		 * and each empty one adds a line to an error message chosen by its state.
		 */
		public void reportResults()
		{
			uiHandler.post(new Runnable()
			{
				
				@Override
				public void run()
				{
					loadingDialog.dismiss();				
				}
			});
			
			ArrayList<VMyCam1214VideoListResult> multi = new ArrayList<VMyCam1214VideoListResult>(searchResults.length);
			ArrayList<VMyCam1214PlayNode> tmpList = new ArrayList<VMyCam1214PlayNode>();
			String message = "";
			// searchResults[i] belongs to nodes.get(i), so tmpList keeps the returned nodes
			// aligned with the returned video lists.
			for (int i = 0; i < searchResults.length; i ++)
			{
				VMyCam1214VideoListResult result = searchResults[i];
				if (result.multiData.size() > 0)
				{
					multi.add(searchResults[i]);
					tmpList.add(nodes.get(i));
				}
				else
				{
					if (!message.equals(""))
						message += "\n";
					// The state is the raw search return code; codes that match no ERR_ value
					// produce the not-found message.
					if (result.state == ERR_OFFLINE)
					{
						if (!message.equals(""))
							message += "\n";
	            		message += String.format(getString(R.string.message_s_title), nodes.get(i).node.sNodeName) + getString(R.string.offlines_);
	            	}
	            	else if (result.state == ERR_PASSWORD)
	            	{
	            		if (!message.equals(""))
							message += "\n";
	            		message += String.format(getString(R.string.message_s_title), nodes.get(i).node.sNodeName) + getString(R.string.password_s_error);
	            	}	
	            	else if (result.state == ERR_REJECT_ACCESS)
	            	{
	            		message += String.format(getString(R.string.message_s_title), nodes.get(i).node.sNodeName) + 
	            				getString(R.string.raiview0707NPC_D_MPI_MON_ERROR_REJECT_ACCESS);
	            	}	
	            	else if (result.state == ERR_NOT_SUPPORTED)
	            	{
	            		message += String.format(getString(R.string.message_s_title), nodes.get(i).node.sNodeName) + 
	            				getString(R.string.not_support_subraiview0707);
	            	}
	            	else
	            	{
	            		message += String.format(getString(R.string.message_s_title), nodes.get(i).node.sNodeName) +
	            				getString(R.string.not_raiview0707found_record);
	            	}		        				
				}
			}
			
			if (!TextUtils.isEmpty(message))
			{
				final String msg = message;
	            uiHandler.post(new Runnable()
	            {
	                
	                @Override
	                public void run()
	                {
	                    ToastUtil.showMessage(VMyCam1214AcAddToPlay.this, msg);                                 
	                }
	            });				
			}		
			
			// If no camera has files the activity stays open with only the message shown.
			if (multi.size() > 0)
			{
				Intent data = new Intent();
		        setResult(RESULT_OK, 
		        		data.putExtra("playNodes", tmpList)
		        		.putExtra("startDateTime", startTime)
		        		.putExtra("endTDateTime", endTime)
		        		.putExtra("tmpStreamType", streamType)
					    .putExtra("vedioList", multi));
		        VMyCam1214AcAddToPlay.this.finish();
			}
		}
		
		@Override
		public void run()
		{
			RecordSearchController search = new RecordSearchController(VMyCam1214AcAddToPlay.this);
			List<TVideoFile> files = new ArrayList<TVideoFile>();
			Date_Time startDate = toDateTime(startTime);
			Date_Time endDate = toDateTime(endTime);
			// Searches by the camera's connection parameters with the chosen stream type; a
			// non-positive return means nothing can be read.
			long ret = search.searchRecFileByChannel(nodes.get(index).getConnParams(), 
					startDate, endDate, streamType, 0, 0, 0);
			System.out.println("查找设备号：" + nodes.get(index).getConnParams() +"(" + startDate.hour + ":" + startDate.minute + "--" + endDate.hour + ":" + endDate.minute + 
	               ")"+",StreamType="+streamType +",ret=" + ret);
			if (ret > 0)
			{	
				while (true)
				{
					TVideoFile m_file = search.getNextRecFile();
					if (m_file == null)
					{
						System.out.println("查找结点结束:" + files.size());
						break;
					}
					else
					{
						files.add(m_file);
						String m_sStartTime = m_file.shour + ":" + m_file.sminute + ":" + m_file.ssecond;
						String m_sEndTime = m_file.ehour + ":" + m_file.eminute + ":" + m_file.esecond;		
						System.out.println(m_sStartTime + "--" + m_sEndTime + "  时长：" + calcDuration(m_file) + ";文件类型:" + m_file.iCreateMode + ";报警类型:" + m_file.iAlarmEvent);
					}
				}
			}
	        // Closed after the read loop and also when the search failed to open.
	        search.close();

	        VMyCam1214VideoListResult ret2 = new VMyCam1214VideoListResult();
	        ret2.multiData = files;
	        // Stores the return code so reportResults can explain an empty list.
	        ret2.state = ret;	     
	        
	        searchResults[index] = ret2;
        	// finishedCount is incremented under the activity lock after each thread writes its own
        	// index slot, and only the thread that brings it to searchResults.length calls
        	// reportResults.
        	boolean last;
        	synchronized (VMyCam1214AcAddToPlay.this)
        	{
        		finishedCount++;
        		last = finishedCount == searchResults.length;
        	}
        	if (last)
        	{
        		searching = false;
        		reportResults();
			}
	        super.run();
		}
	}
	
	//搜索所选结点的录像
	public void searchVideos(final List<VMyCam1214PlayNode> list)
	{
		if (searching)
			return;
		searching = true;
		searchResults = new VMyCam1214VideoListResult[list.size()];
		
		loadingDialog = new LoadingDialog(VMyCam1214AcAddToPlay.this);	
		loadingDialog.show();
		    
		finishedCount = 0;
		// Reads the stream choice once, so every thread of this search uses the same stream type.
		if (streamTypeGroup.getCheckedRadioButtonId() == R.id.btnid__pb_stram_type_0)
		{
			streamType = 0;		
		}
		else
		{
			streamType = 1;
		}		
		
		for (int i = 0; i < list.size(); i ++)
		{
			new VideoSearchThread(i, list).start();
		}
	}

	
	/**
	 * Each message marks the end of one poll round and, while polling is true, schedules the next
	 * one 30 seconds later.
	 */
	public Handler pollHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			if (polling)
				schedulePoll(30000);
			super.handleMessage(msg);
		}
	};
	
	/**
	 * Sets polling and queues DevStateRefresher after the given delay on the main thread.
	 */
	public void schedulePoll(int timeoutInMs)
	{
		polling = true;
		pollHandler.postDelayed(stateRunnable, timeoutInMs);
	}

	/**
	 * Accessors the inner classes use to reach the activity's fields.
	 */
	public static VMyCam1214Application getApp(VMyCam1214AcAddToPlay activity)
	{
		return activity.app;
	}

	public static VMyCam1214SimpleSwipeRefreshLayout getSwipeLayout(VMyCam1214AcAddToPlay activity)
	{
		return activity.swipeLayout;
	}

	public static NodeListAdapter getAdapter(VMyCam1214AcAddToPlay activity)
	{
		return activity.adapter;
	}
	
	public static VMyCam1214VideoListResult[] getSearchResults(VMyCam1214AcAddToPlay activity)
	{
		return activity.searchResults;
	}

	/**
	 * Keeps the start and end checkboxes mutually exclusive and shows the time picker while one of
	 * them is checked.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(buttonView.getId() == R.id.id__cbox_time_end){
			// Unchecking the other box calls this method again with isChecked false, but the box
			// just checked is already checked, so the picker stays visible.
			if(isChecked)
				startTimeBox.setChecked(false);
		}else if(buttonView.getId() == R.id.id__cbox_time_start){
			if(isChecked)
				endTimeBox.setChecked(false);
		}
		if (isChecked)
		{
			if (timePicker.getVisibility() == View.GONE)
			{
				timePicker.setVisibility(View.VISIBLE);
				// The swipe refresh is disabled while the picker is open, so gestures on the
				// picker do not start a refresh.
				getSwipeLayout(this).setEnabled(false);
			}
		}else{
			if (!startTimeBox.isChecked() && !endTimeBox.isChecked()) {
				timePicker.setVisibility(View.GONE);
				getSwipeLayout(this).setEnabled(true);
			}
		}
	}
	
	
	/**
	 * Collects every checked camera from the full node list, including cameras inside collapsed
	 * DVRs; in playback it searches their recordings, otherwise it returns them as playList.
	 */
	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.id__start_liveview)
		{
			List<VMyCam1214PlayNode> nodes = getApp(this).getAllNodes();
			ArrayList<VMyCam1214PlayNode> openNodes = new ArrayList<VMyCam1214PlayNode>();
			for (int i = 0; i < nodes.size(); i++)
			{
				VMyCam1214PlayNode node = nodes.get(i);
				if (node.isCamera())
				{
					if (node.selectState3 == 1)
					{
						openNodes.add(node);	
					}
				}
			}
			if (openNodes.size() > 0)
			{
				Intent data = new Intent();
				if (playbackMode)
				{
					// At most four cameras may be searched at once; more only shows a toast.
					if(openNodes.size() > 4){
		                ToastUtil.showToast(this, R.string.Maximum_Support);
		                return;
					}
					searchVideos(openNodes);		//查找所选结点的录像
					
				}else{
					setResult(RESULT_OK, data.putExtra("playList", openNodes));	
					finish();
				}
			}
		}
	}

	/**
	 * Reads the mode flags from the intent, wires the list, refresh and back button, sets up the
	 * time range in playback mode, and starts the first list load.
	 */
	@SuppressLint("InlinedApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		WindowHelper.setTransparentStatusBar(this);
		WindowHelper.setLightStatusBar(this, false);
		setContentView(R.layout.vmycam1214_ac_add_to_play);

		singleSelect = getIntent().getBooleanExtra("isSingleSelect", false);
		playbackMode = getIntent().getBooleanExtra("isPlayBack", false);

		app = (VMyCam1214Application) getApplication();
		startButton = (TextView) findViewById(R.id.id__start_liveview);
		startButton.setOnClickListener(this);
		if (singleSelect)
		{
			// In single-select mode tapping a camera returns it directly, so the start button is
			// hidden.
			startButton.setVisibility(View.GONE);
		}
		listView = (ListView) findViewById(R.id.id__lvLive);
		adapter = new NodeListAdapter(this, singleSelect);
		adapter.setHeaderView(startButton);
		listView.setOnItemClickListener(this);
		listView.setAdapter(adapter);
		swipeLayout = (VMyCam1214SimpleSwipeRefreshLayout) findViewById(R.id.id__swipe_container);
		swipeLayout.setOnRefreshListener(this);
		swipeLayout.setColorScheme(android.R.color.holo_blue_bright, 
                android.R.color.holo_green_light, 
                android.R.color.holo_orange_light, 
                android.R.color.holo_red_light);
		
		streamTypeGroup = (RadioGroup)findViewById(R.id.rgid__pb_steam_no);//码流ID
		findViewById(R.id.id__back_btn).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();		
			}
		});
		
		if (playbackMode)
		{	
			startTimeBox = (CheckBox)findViewById(R.id.id__cbox_time_start);
			endTimeBox = (CheckBox)findViewById(R.id.id__cbox_time_end);
	
			startTimeBox.setOnCheckedChangeListener(this);
			endTimeBox.setOnCheckedChangeListener(this);
	
			timePicker = (VMyCam1214TimePickerView) findViewById(R.id.id__time_picker);
			// A picked date and time goes to endTime when the end box is checked and otherwise to
			// startTime, with seconds set to zero.
			timePicker.setmCallBack(new DateTimePickerDialog.DateTimeListener()
			{
				@Override
				public void onDateTimeSelected(int year, int month, int day, int hour, int minute)
				{
					String string = year + "-" + String.format("%02d",month) + "-" + String.format("%02d",day) + " " + String.format("%02d",hour) + ":" + String.format("%02d",minute);
					if (endTimeBox.isChecked())
					{
						endTimeBox.setText(getString(R.string.end_s_time) + "  " + string);
						endTime.iYear = (short)year;
						endTime.iMonth = (short)month;
						endTime.iDay = (byte)day;
						endTime.iHour = (byte)hour;
						endTime.iMinute = (byte)minute;
						endTime.iSecond = 0;
					}
					else
					{
						startTimeBox.setText(getString(R.string.start_s_time) + "  " + string);
						startTime.iYear = (short)year;
						startTime.iMonth = (short)month;
						startTime.iDay = (byte)day;
						startTime.iHour = (byte)hour;
						startTime.iMinute = (byte)minute;
						startTime.iSecond = 0;
					}
				}
			});
			swipeLayout.setViewGroup(listView);
			// Must follow the lookup of both checkboxes because initTimeRange writes their text.
			initTimeRange();			//初始化时间段
		}
		else
		{
			// Outside playback mode the time controls are hidden, and the checkboxes and picker
			// are never looked up.
			findViewById(R.id.id__selectTime).setVisibility(View.GONE);
		}

		reloadNodes(false);			//导入数据。
		
	}
	
	/**
	 * Pull-to-refresh requests the device list again; handleDeviceList handles the reply through
	 * netHandler.
	 */
	@Override
	public void onRefresh() {
		startButton.setText(getResources().getString(R.string.play_s_s_back));
		ClientApi capi = ClientApi.getInstance();
		capi.queryDeviceOptions("", 0, 0, netHandler);
	}
	/**
	 * Clearing polling stops pollHandler from scheduling another round, and the pending list
	 * rebuild is cancelled.
	 */
	@Override
	public void onDestroy()
	{
		searching = false;
		polling = false;
		if (reloadTask != null)
		{
			reloadTask.cancel(true);
			reloadTask = null;
		}
		super.onDestroy();
	}


	/**
	 * position indexes the visible list from LoadNodesTask: a DVR toggles its expansion, and in
	 * single-select mode a camera is returned at once or, in playback, searched.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		VMyCam1214PlayNode node = nodes.get(position);
		if (node.IsDvr()){
			node.isExanble3 = !node.isExanble3;
			//从nodes中找到此添加node相同的id的结点并将其赋值为较新isExanble3
			for (int i=0;i<getApp(this).getAllNodes().size();i++)
			{
				if (node.getNode().dwNodeId.equals(getApp(this).getAllNodes().get(i).getNode().dwNodeId))
				{
					getApp(this).getAllNodes().get(i).isExanble3 = node.isExanble3;
					break;					
				}
			}
			// Keeps selection so expanding or collapsing a DVR does not clear ticked cameras.
			reloadNodes(true);
		}
		else if (singleSelect && node.isCamera())
		{	
			if (playbackMode)		//playbackMode（回放）
			{
				selectedNode = node;
				searchDeviceAsync(node.getConnParams());			
			}
			else
			{
				Intent data = new Intent();
				setResult(RESULT_OK, 
					data.putExtra("playNode", node));	
				finish();
			}
		}
	}
	/**
	 * Stops the state polling loop while the screen is not in front.
	 */
	@Override
	public void onPause()
	{
		polling = false;
		pollHandler.removeCallbacks(stateRunnable);
		super.onPause();
	}

	@Override
	public void onResume()
	{
		// Restarts state polling 100 ms after the screen returns to the front.
		schedulePoll(100);
		super.onResume();
	}
	/**
	 * Shows a loading dialog and runs searchDevice on a new thread, then dismisses the dialog on
	 * the main thread.
	 */
	public final void searchDeviceAsync(final String devNodeInfor)
	{
		loadingDialog = new LoadingDialog(VMyCam1214AcAddToPlay.this);		
		loadingDialog.show();
		new Thread(){

			@Override
			public void run() {
				searchDevice(devNodeInfor);
				uiHandler.post(new Runnable() {				
					@Override
					public void run() 
					{
						// On success searchDevice has already called finish, so the dismissal is
						// skipped for a finishing activity.
						if (!isFinishing() && loadingDialog != null)
							loadingDialog.dismiss();
					}
				});
			}
		}.start();
		
	}
	
	
}
