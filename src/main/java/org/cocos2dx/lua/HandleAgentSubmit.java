/*
 * Builds a U8 UserExtraData record from a JSON string of server and role details and submits it
 * through the U8User singleton on the activity's UI thread. handle only schedules that work and
 * returns an empty string at once, so the caller never learns whether parsing or submission
 * succeeded.
 */
package org.cocos2dx.lua;

import android.util.Log;

import com.u8.sdk.UserExtraData;
import com.u8.sdk.plugin.U8User;

import org.json.JSONException;
import org.json.JSONObject;

class HandleAgentSubmit implements IHandler {
    @Override
    public String handle(final AppInterface appInterface, final String func,
                         final String arg, final String callback_id) throws Exception {
    	// The Runnable runs later on the UI thread, after handle has already returned, which is
    	// why arg must be final to be captured.
    	appInterface._activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					Log.e("json_obj_SendUserInfo==", arg);		
					JSONObject json_obj = new JSONObject(arg);
					
					// Every key read below must be present with a matching type; one missing or
					// non-numeric value throws JSONException, so no data is submitted at all.
					int dataType = json_obj.getInt("dataType");
					int serverID = json_obj.getInt("serverID");
					String serverName = json_obj.getString("serverName");
					String roleID = json_obj.getString("roleID");
					String roleName = json_obj.getString("roleName");
					String roleLevel = json_obj.getString("roleLevel");
					Log.e("ahs", serverName);
					int moneyNum = json_obj.getInt("moneyNum");
					int roleCTime = json_obj.getInt("roleCTime"); 
					int roleLevelMTime = json_obj.getInt("roleLevelMTime"); 
									
					UserExtraData extraData = new UserExtraData();
					extraData.setDataType(dataType);
					extraData.setServerID(serverID);
					extraData.setServerName(serverName);
					extraData.setRoleID(roleID);
					extraData.setRoleName(roleName);
					extraData.setRoleLevel(roleLevel);
					extraData.setMoneyNum(moneyNum);
					extraData.setRoleCreateTime(roleCTime);
					extraData.setRoleLevelUpTime(roleLevelMTime);
					U8User.getInstance().submitExtraData(extraData);
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
    		
    	});
        
        return "";
    }
}
