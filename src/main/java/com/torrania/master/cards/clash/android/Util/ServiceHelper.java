/*
 * Asks ActivityManager what is running: a service by class name, a process by name, an app's place
 * among recent tasks, and whether an activity is the base of a task. Each method uses its Context
 * only to reach ActivityManager, or PackageManager as well. Each answers from one scan of the list
 * the system returns.
 */
package com.torrania.master.cards.clash.android.Util;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class ServiceHelper {
	
	/** 校验 Service  是否正在运行着  **/
	@SuppressWarnings("unchecked")
	public static boolean isServiceRunning(Context context, Class<? extends Service> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at no more than 1024 running services and compares fully qualified class names.
        ArrayList<ActivityManager.RunningServiceInfo> serviceList = (ArrayList<ActivityManager.RunningServiceInfo>) manager.getRunningServices(1024);
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceClass.getName().equals(serviceList.get(i).service.getClassName().toString()))
            	return true;
        }
        return false;
    }

	/**判断某个Process 是否正在运行着**/
	public static boolean isProessRunning(Context context,String processName) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List <ActivityManager.RunningAppProcessInfo> proessesList = manager.getRunningAppProcesses();
		boolean result = false;
		// Scans the whole list without stopping early; any matching process name makes the result
		// true.
		for (int i=0; i < proessesList.size(); i++ ) {
			ActivityManager.RunningAppProcessInfo running = proessesList.get(i);
			if (running.processName.equals(processName)) {
				result = true;
			}
		}
		return result; 
	}	
	/**判断应用程序当前是否在运行**/
	public static int isAppAlive(Context context, String packageName) {
		   ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
           List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(20); 
           if(!tasksInfo.isEmpty() && tasksInfo.get(0).topActivity.getPackageName().equals(packageName)){
           return 1;
           }
		for (ActivityManager.RunningTaskInfo taskInfo : tasksInfo) {
			if(taskInfo.topActivity.getPackageName().equals(packageName)){
				  return 2;
	        }
		}
                  return 0;  
            }

	public static boolean isExsitMianActivity(Context context, Class<?> activity) {

		// 构建一个 intent，用于后面匹配 task
		Intent intent = new Intent(context, activity);
		// 得到 intent 的 component 信息
		ComponentName cmpname = intent.resolveActivity(context.getPackageManager());
		if (cmpname == null) { // 说明系统中不存在这个activity
			return false;
		}
		// 获得当前 task 列表
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Checks only the first 10 tasks, matching each task's base activity rather than its top
		// one.
		List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(10);
		for (ActivityManager.RunningTaskInfo info : taskList) {
			//判断主activity在不在栈内，是最底部的那个则在，否则不在
			if (info.baseActivity.equals(cmpname)) { // 说明它已经启动了
				return true;
			}
		}
		return false;
	}
	
}
