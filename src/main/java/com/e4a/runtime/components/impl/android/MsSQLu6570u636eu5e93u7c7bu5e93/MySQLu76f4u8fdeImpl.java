/*
 * Wraps a single JDBC connection and offers each database operation in two forms. A _同步 method
 * runs the operation on the calling thread and returns its result. A wrapper runs that same method
 * on a new thread and posts the result to handler, which calls the matching 完毕 method to fire an
 * event through EventDispatcher. The record helpers build a SQL string by concatenation and pass
 * it to 执行语句_同步 or 执行查询类SQL_同步. The shared con field is guarded by a read-write lock: connecting
 * and disconnecting take the write lock to replace it, while statements take the read lock to use
 * it.
 */
package com.e4a.runtime.components.impl.android.MsSQLu6570u636eu5e93u7c7bu5e93;

import android.os.Handler;
import android.os.Message;

import com.e4a.runtime.collections.u96c6u5408;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.variants.ArrayVariant;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import obfuse.NPStringFog;

/**
 * MySQL直连类
 */
public class MySQLu76f4u8fdeImpl extends ComponentImpl implements MySQLu76f4u8fde {

	/**
	 * The read lock lets several statements run on con at once, while the write lock keeps every
	 * statement out while con is replaced or closed.
	 */
	private ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Null until a connect succeeds and again after disconnect; the statement methods treat null
     * as failure instead of throwing.
     */
    private Connection con = null;

    static {
        try {
            // The JDBC driver class is loaded once when this class is initialised; a failure is
            // only printed, not rethrown.
            Class.forName(NPStringFog.decode(""));
        } catch ( Throwable e ) {
            e.printStackTrace();
        }
    }
	


	/**
	 * MySQL直连类
	 * @param container
	 */
	public MySQLu76f4u8fdeImpl(ComponentContainer container) {
		super(container);
	}
	
	// 在主线程中分发完成事件
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.what codes: 1 connect, 2 查询记录, 3 修改记录, 4 添加记录, 5 删除记录, 6 执行语句, 7 执行查询类SQL, 8
            // disconnect. Each code must match the what set by its worker, and each cast must
            // match the obj type, Boolean or u96c6u5408.
            switch ( msg.what ) {
                case 1:
                    连接数据库完毕( (Boolean) msg.obj );
                    break;
                case 2:
                    查询记录完毕( (u96c6u5408) msg.obj );
                    break;
                case 3:
                    修改记录完毕( (Boolean) msg.obj );
                    break;
                case 4:
                    添加记录完毕( (Boolean) msg.obj );
                    break;
                case 5:
                    删除记录完毕( (Boolean) msg.obj );
                    break;
                case 6:
                    执行语句完毕( (Boolean) msg.obj );
                    break;
                case 7:
                    执行查询类SQL完毕( (u96c6u5408) msg.obj );
                    break;
                case 8:
                    断开连接完毕( (Boolean) msg.obj );
                    break;
            }
        }
    };

	@Override
	public void 修改记录(final String 表名, final String 字段更改, final String 满足条件) {
        // Every async call starts its own thread, so several calls may overlap and their
        // completion events can arrive in any order.
        Runnable r = new Runnable() {

            @Override
            public void run() {
                Message message = new Message();
                message.what = 3;
                // The blocking work runs on the worker thread; only the boolean result crosses to
                // handler.
                message.obj = 修改记录_同步(表名, 字段更改, 满足条件);
                handler.sendMessage(message);
            }
        };
        new Thread(r).start();
	}

	@Override
	public boolean 修改记录_同步(String 表名, String 更新数据, String 更新条件) {
        // Table, assignments and condition are spliced in as given, so callers pass ready SQL
        // fragments; the result is that of 执行语句_同步.
        String sql = NPStringFog.decode("") + 表名 + NPStringFog.decode("") + 更新数据 + NPStringFog.decode("") + 更新条件;
        return 执行语句_同步(sql);
	}

	@Override
	public void 修改记录完毕(boolean 成功) {
        // Called from handler, so the event fires on the thread that owns handler rather than on
        // the worker.
        EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), 成功);   
	}

	@Override
	public void 删除记录(final String 表名, final String 满足条件) {
        Runnable r = new Runnable() {

            @Override
            public void run() {
                Message message = new Message();
                message.what = 5;
                message.obj = 删除记录_同步(表名, 满足条件);
                handler.sendMessage(message);
            }
        };
        new Thread(r).start();
	}

	@Override
	public boolean 删除记录_同步(String 表名, String 删除条件) {
        // Same shape as 修改记录_同步; the condition text is appended verbatim.
        String sql = NPStringFog.decode("") + 表名 + NPStringFog.decode("") + 删除条件;
        return 执行语句_同步(sql);
	}

	@Override
	public void 删除记录完毕(boolean 成功) {
        EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), 成功);   
	}

	@Override
	public void 执行查询类SQL(final String sql) {
        Runnable r = new Runnable() {

            @Override
            public void run() {
                Message message = new Message();
                message.what = 7;
                message.obj = 执行查询类SQL_同步(sql);
                handler.sendMessage(message);
            }
        };
        new Thread(r).start();
	}

	@Override
	public u96c6u5408 执行查询类SQL_同步(String SQL查询语句) {
        // Created up front, so the caller always gets a non-null collection: empty when con is
        // null or the query fails before any row, otherwise holding the rows read before a
        // failure.
        u96c6u5408 list = new u96c6u5408();
        lock.readLock().lock();
        if(con != null){
            try {
                Statement statement = con.createStatement();
                try {
                    ResultSet result = statement.executeQuery(SQL查询语句);
                    // The column count is read once from the metadata, so every row array has that
                    // length.
                    int count = result.getMetaData().getColumnCount();
                    while ( result.next() ) {
                        String[] row = new String[count];
                        // 数组下标从0开始，列序号从1开始
                        for ( int i = 0; i < count; ) {
                            // The index is taken before i is incremented and getString reads after
                            // it, so with count 3 the calls are row[0]=getString(1),
                            // row[1]=getString(2), row[2]=getString(3).
                            row[i++] = result.getString(i);
                        }
                        // Each row becomes one item: an array variant of the column strings.
                        list.加入项目(ArrayVariant.getArrayVariant(row));
                    }
                    result.close();
                } finally {
                    statement.close();
                }
            } catch ( Throwable e ) {
                e.printStackTrace();
            }
        }
        lock.readLock().unlock();
        return list;
	}

	@Override
	public void 执行查询类SQL完毕(u96c6u5408 查询结果) {
        EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), 查询结果);  
	}

	@Override
	public void 执行语句(final String sql) {
        Runnable r = new Runnable() {

            @Override
            public void run() {
                Message message = new Message();
                message.what = 6;
                message.obj = 执行语句_同步(sql);
                handler.sendMessage(message);
            }
        };
        new Thread(r).start();
	}

	@Override
	public boolean 执行语句_同步(String SQL语句) {
        // -1 marks failure and stays when con is null or execution throws. executeUpdate returns 0
        // or more on success, so an UPDATE matching no rows still returns true.
        int 影响数 = -1;
        lock.readLock().lock();
        if(con != null){
            try {
                Statement statement = con.createStatement();
                try {
                    影响数 = statement.executeUpdate(SQL语句);
                } finally {
                    statement.close();
                }
            } catch ( Throwable e ) {
                e.printStackTrace();
            }
        }
        lock.readLock().unlock();
        return 影响数 >= 0;
	}

	@Override
	public void 执行语句完毕(boolean 成功) {
        EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), 成功);  
	}

	@Override
	public void 断开连接() {
        Runnable r = new Runnable() {

            @Override
            public void run() {
                Message message = new Message();
                message.what = 8;
                message.obj = 断开连接_同步();
                handler.sendMessage(message);
            }
        };
        new Thread(r).start();
	}

	@Override
	public boolean 断开连接_同步() {
        boolean 成功 = false;
        lock.writeLock().lock();
        try {
            if(con != null){
                con.close();
                // Cleared so later statements see no connection rather than a closed one.
                con = null;
            }
            // Reported as success even when no connection was open; only a throwing close() gives
            // false.
            成功 = true;
        } catch ( Throwable e ) {
            e.printStackTrace();
        }
        lock.writeLock().unlock();
        return 成功;
	}

	@Override
	public void 断开连接完毕(boolean 成功) {
        EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), 成功);  	}

	@Override
	public void 查询记录(final String 表名, final String 欲取得字段名, final String 满足条件) {
        Runnable r = new Runnable() {

            @Override
            public void run() {
                Message message = new Message();
                message.what = 2;
                message.obj = 查询记录_同步(表名, 欲取得字段名, 满足条件);
                handler.sendMessage(message);
            }
        };
        new Thread(r).start();
	}

	@Override
	public u96c6u5408 查询记录_同步(String 表名, String 字段列表, String 查询条件) {
        // The field list and the condition each fall back to a fixed fragment when they equal a
        // fixed value; a null argument makes equals throw NullPointerException on the calling
        // thread.
        String sql = NPStringFog.decode("") + (字段列表.equals(NPStringFog.decode("")) ? NPStringFog.decode("") : 字段列表) + NPStringFog.decode("") + 表名;
        if(查询条件.equals(NPStringFog.decode(""))){
            sql += NPStringFog.decode("");
        } else {
            sql += NPStringFog.decode("") + 查询条件;
        }
        return 执行查询类SQL_同步(sql);
	}

	@Override
	public void 查询记录完毕(u96c6u5408 查询结果) {
        EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), 查询结果);  		
	}
	
	@Override
	public void 添加记录(final String 表名, final String 字段名, final String 字段值) {
        Runnable r = new Runnable() {

            @Override
            public void run() {
                Message message = new Message();
                message.what = 4;
                message.obj = 添加记录_同步(表名, 字段名, 字段值);
                handler.sendMessage(message);
            }
        };
        new Thread(r).start();
	}

	@Override
	public boolean 添加记录_同步(String 表名, String 字段名, String 新增数据) {
        // Field names and values are placed between fixed fragments verbatim, so the caller
        // supplies them in SQL form.
        String sql = NPStringFog.decode("") + 表名 + NPStringFog.decode("") + 字段名 + NPStringFog.decode("") + 新增数据 + NPStringFog.decode("");
        return 执行语句_同步(sql);
	}

	@Override
	public void 添加记录完毕(boolean 成功) {
        EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), 成功);
	}

	@Override
	public void 连接数据库(final String 数据库地址, final String 用户名, final String 密码, final String 数据库名称) {
        Runnable r = new Runnable() {

            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                message.obj = 连接数据库_同步(数据库地址, 用户名, 密码, 数据库名称);
                handler.sendMessage(message);
            }
        };
        new Thread(r).start();;
	}

	@Override
	public boolean 连接数据库_同步(String 服务器IP, String 用户名, String 密码, String 数据库名) {
        boolean 成功 = false;
        lock.writeLock().lock();
        try {				
            // An existing connection is closed first; if that close throws, no new connection is
            // attempted and false is returned.
            if (con != null) con.close();
            // The URL is a fixed prefix, the server address, a separator and the database name.
            // Holding the write lock keeps statements out until con is set.
            con = DriverManager.getConnection(NPStringFog.decode("") + 服务器IP + NPStringFog.decode("") + 数据库名, 用户名, 密码);
            成功 = true;
        } catch ( Throwable e ) {
            e.printStackTrace();
        }
        lock.writeLock().unlock();
        return 成功;
	}

	@Override
	public void 连接数据库完毕(boolean 成功) {
        EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), 成功);
	}
	
}
