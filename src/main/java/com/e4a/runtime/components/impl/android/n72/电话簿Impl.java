/*
 * Reads, creates and deletes device contacts and contact groups through the Android
 * ContentResolver, returning most results as one concatenated string of records. The read methods
 * loop over a cursor on one contacts table and, for each row, run a second query to collect its
 * details. The background variant runs on a new thread, stores its collection in 电话簿信息 and only
 * then posts message 0 to handler, which calls 取电话簿信息完毕 to dispatch the result as an event.
 * Handler is created during construction, so that call runs on the constructing thread's Looper.
 */
package com.e4a.runtime.components.impl.android.n72;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.RawContacts;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.collections.u96c6u5408;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.上下文操作;
import com.e4a.runtime.variants.ArrayVariant;

import obfuse.NPStringFog;

public class 电话簿Impl extends ComponentImpl implements 电话簿 {

	public 电话簿Impl(ComponentContainer container) {
		super(container);
	}

	@Override
	public void 删除手机联系人(String contactId) {
		try
		{
			ContentResolver resolver = mainActivity.getContext().getContentResolver();
			Uri uri             = RawContacts.CONTENT_URI;//访问raw_contacts表的Uri
			String[] projection = {NPStringFog.decode("")};
			String selection    = NPStringFog.decode("");
			String[] selectionArgs = {contactId};

			Cursor cursor = resolver.query(uri, projection, selection, selectionArgs, null);
			int id;
			if(cursor.moveToFirst()){
				// The id must be read before the raw_contacts delete, because the data-table
				// delete below is bound to it rather than to contactId.
				id = cursor.getInt(0);

				//在raw_contacts表中删除联系人
				uri = RawContacts.CONTENT_URI;
				selection = NPStringFog.decode("");
				selectionArgs = new String[]{contactId};
				resolver.delete(uri, selection, selectionArgs);

				//在data表中删除联系人的数据
				uri = android.provider.ContactsContract.Data.CONTENT_URI;//访问data表的Uri
				selection = NPStringFog.decode("");
				selectionArgs = new String[]{id + NPStringFog.decode("")};
				resolver.delete(uri,selection,selectionArgs);

			}
			cursor.close();
		}catch(Exception e){}
	}

	@Override
	public String 取分组联系人(String groupId) {
		String[] projection={NPStringFog.decode("")};
		String selection=NPStringFog.decode("");
		ContentResolver resolver = 上下文操作.取全局上下文().getContentResolver();
		Cursor cursor=resolver.query(ContactsContract.Data.CONTENT_URI, projection, selection, new String[]{Integer.parseInt(groupId) + NPStringFog.decode("")}, NPStringFog.decode(""));
		String 结果 = NPStringFog.decode("");
		while (cursor.moveToNext()){
			int id=cursor.getInt(cursor.getColumnIndex(NPStringFog.decode("")));
			String ids=Integer.toString(id);
			ContentResolver resolvers = 上下文操作.取全局上下文().getContentResolver();
			// Per-member query on the data table, with the member id as the only bound argument.
			Cursor cursors=resolvers.query(ContactsContract.Data.CONTENT_URI, null, NPStringFog.decode(""), new String[]{id + NPStringFog.decode("")}, null);
			String 姓名 = NPStringFog.decode("");
			String 号码 = NPStringFog.decode("");
			
			while(cursors.moveToNext()){
				String value = cursors.getString(cursors.getColumnIndex(NPStringFog.decode("")));
				String kind = cursors.getString(cursors.getColumnIndex(NPStringFog.decode("")));
				// The kind column picks which field the row fills; when several rows match, the
				// last one wins, and a member with no matching row keeps the initial decoded
				// values.
				if(kind.equals(NPStringFog.decode(""))) {
					姓名 = value;
				}else if (kind.equals(NPStringFog.decode(""))) {
					号码 = value;
				}
			}
			cursors.close();
			// While 结果 still equals its initial decoded value, the first record replaces it; every
			// later record is appended after a separator. For example, member 7 gives 7,
			// separator, number, separator, name.
			if (!((NPStringFog.decode("")))
				.equals(结果)){
				结果 = 结果 + (NPStringFog.decode("")) + ids + (NPStringFog.decode("")) + 号码 + (NPStringFog.decode("")) + 姓名;
			}else{
				结果 = ids + (NPStringFog.decode("")) + 号码 + (NPStringFog.decode("")) + 姓名;
			}
		}
		cursor.close();
		return 结果;

	
	}

	@Override
	public String 取手机联系人() {
			String 结果 = NPStringFog.decode("");
		
			ContentResolver resolver = 上下文操作.取全局上下文().getContentResolver();
			Uri uri = RawContacts.CONTENT_URI;
			String[] projection = { NPStringFog.decode("") };
			Cursor cursor = resolver.query(uri, projection, null, null, null);
			while(cursor.moveToNext()){
				// The first projected column is the raw contact id, and it is used both as the
				// bound argument and as the text id in the record.
				int id= cursor.getInt(0);
				String ids=Integer.toString(cursor.getInt(0));
				String 姓名 = NPStringFog.decode("");
				String 号码 = NPStringFog.decode("");
				ContentResolver resolvers = 上下文操作.取全局上下文().getContentResolver();
				Cursor cursors=resolvers.query(ContactsContract.Data.CONTENT_URI, null, NPStringFog.decode(""), new String[]{id + NPStringFog.decode("")}, null);
				while(cursors.moveToNext()){
					String value = cursors.getString(cursors.getColumnIndex(NPStringFog.decode("")));
					String kind = cursors.getString(cursors.getColumnIndex(NPStringFog.decode("")));
					if(kind.equals(NPStringFog.decode(""))) {
						姓名 = value;
					}else if (kind.equals(NPStringFog.decode(""))) {
						号码 = value;
					}
				}
				cursors.close();
				if (!((NPStringFog.decode("")))
					.equals(结果)){
					结果 = 结果 + (NPStringFog.decode("")) + ids + (NPStringFog.decode("")) + 号码 + (NPStringFog.decode("")) + 姓名;
				}else{
					结果 = ids + (NPStringFog.decode("")) + 号码 + (NPStringFog.decode("")) + 姓名;
				}

			}
	
			cursor.close();
			return 结果;

	}

	@Override
	public String 取电话簿信息() {
		ContentResolver resolver = 上下文操作.取全局上下文().getContentResolver();
		Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
		String 结果 = NPStringFog.decode("");
		if (cursor != null) {
			while (cursor.moveToNext()) {
				String name = cursor.getString(cursor.getColumnIndex(NPStringFog.decode("")));
				String id = cursor.getString(cursor.getColumnIndex(NPStringFog.decode("")));

				Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
								NPStringFog.decode("") + id, null, null);
				while (phoneCursor.moveToNext()) {
					String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(NPStringFog.decode("")));
					if (!((NPStringFog.decode("")))
						.equals(结果)){
						结果 = 结果 + (NPStringFog.decode("")) + name + (NPStringFog.decode("")) + phoneNumber;
					}else{
						结果 = name + (NPStringFog.decode("")) + phoneNumber;
					}
				}
				phoneCursor.close();

			}
			cursor.close();
		}
        
		return 结果;

	}

	@Override
	public void 取电话簿信息2() {
		// 在后台线程读取，完成后经handler回到主线程触发事件
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				ContentResolver resolver = 上下文操作.取全局上下文().getContentResolver();
				Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
				u96c6u5408 结果 = new u96c6u5408();
				if (cursor != null) {
					while (cursor.moveToNext()) {
						String name = cursor.getString(cursor.getColumnIndex(NPStringFog.decode("")));
						String id = cursor.getString(cursor.getColumnIndex(NPStringFog.decode("")));

						Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
							NPStringFog.decode("") + id, null, null);
						while (phoneCursor.moveToNext()) {
							String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(NPStringFog.decode("")));
							// Each phone number adds a two-element array of name then number, so
							// entries keep the same per-number layout as 取电话簿信息.
							结果.加入项目(ArrayVariant.getArrayVariant(new String[]{name, phoneNumber}));
						}
						phoneCursor.close();

					}
					cursor.close();
				}
				Message msg=new Message();
				msg.what=0;
	            // Assigned before sendMessage so that handleMessage reads the finished collection.
	            电话簿信息=结果;
				handler.sendMessage(msg);

			}
		};
		new Thread(runnable).start();
	}

	/**
	 * Created in a field initializer, so it binds to the Looper of the thread that constructs the
	 * component; only what value 0 is handled.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0:
					取电话簿信息完毕(电话簿信息);
					break;
			}
		}
	};
	private u96c6u5408 电话簿信息;
	
	@Override
	public void 取电话簿信息完毕(u96c6u5408 list) {
		EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), list);
	}

	@Override
	public String 取联系人分组() {
		String result=NPStringFog.decode("");
		String groupIdText;
		Cursor cursor = null;
		try {
			cursor = 上下文操作.取全局上下文().getContentResolver().query(
				//查询groups
				ContactsContract.Groups.CONTENT_URI, null, null, null, null);
			while (cursor.moveToNext()) {
				int groupid = cursor.getInt(cursor.getColumnIndex(
					NPStringFog.decode("")));
				groupIdText = Integer.toString(groupid);
				String name = cursor.getString(cursor.getColumnIndex(
					NPStringFog.decode("")));
				// Same first-record-replaces and later-records-append rule as the contact
				// listings.
				if (!((NPStringFog.decode("")))
					.equals(result)){
					result = result + (NPStringFog.decode("")) + groupIdText + (NPStringFog.decode("")) + name;
				}else{
					result = groupIdText + (NPStringFog.decode("")) + name;
				}
				
			} 
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
				
		return result;
	}

	@Override
	public String 新建联系人分组(String name) {
		ContentValues values = new ContentValues();
		values.put(NPStringFog.decode(""), name);
		Uri insert = 上下文操作.取全局上下文().getContentResolver().insert(
			ContactsContract.Groups.CONTENT_URI, values);
		long groupId = ContentUris.parseId(insert);
		return Long.toString(groupId);
	}

	@Override
	public void 添加分组联系人(String groupId, String contactId) {
		ContentValues values = new ContentValues();
		values.put(NPStringFog.decode(""), Integer.parseInt(contactId));
		values.put(NPStringFog.decode(""), Integer.parseInt(groupId));	
		values.put(
			NPStringFog.decode(""),
			""
		);
		
		//添加联系人到组
		上下文操作.取全局上下文().getContentResolver().insert(
			android.provider.ContactsContract.Data.CONTENT_URI, 
			values
		);
		
	}

	@Override
	public void 添加手机联系人(String name, String number) {
		try
		{
			ContentValues values = new ContentValues();
			// 首先向RawContacts.CONTENT_URI执行一个空值插入，目的是获取系统返回的rawContactId
			Uri rawContactUri = mainActivity.getContext().getContentResolver().insert(RawContacts.CONTENT_URI, values);
			long rawContactId = ContentUris.parseId(rawContactUri);
			if (!NPStringFog.decode("").equals(name)){
				// 往data表入姓名数据
				values.clear();
				values.put(NPStringFog.decode(""), rawContactId);
				values.put(NPStringFog.decode(""), "");
				values.put(NPStringFog.decode(""), name);
				mainActivity.getContext().getContentResolver().insert(android.provider.ContactsContract.Data.CONTENT_URI, values);
			}
			if (!NPStringFog.decode("").equals(number)){
				// 往data表入电话数据
				values.clear();
				values.put(NPStringFog.decode(""), rawContactId);
				values.put(NPStringFog.decode(""), "");
				values.put(NPStringFog.decode(""), number);
				// The number is always stored with the mobile phone type, whatever the input.
				values.put(NPStringFog.decode(""), Phone.TYPE_MOBILE);
				mainActivity.getContext().getContentResolver().insert(android.provider.ContactsContract.Data.CONTENT_URI, values);
			}
            }catch(Exception e){}
	}

   
}
