/*
 * This file is auto-generated.  DO NOT MODIFY.
 * (Written in the form the aidl tool gives for IC2ClientAidlInterface.aidl.)
 */
package c2.mobile.msg.binder;

/**
 * The contract between two processes. The implementing side extends Stub, which turns each
 * incoming Binder transaction back into a method call, and the calling side gets a Proxy, which
 * packs each call into a Parcel. Both sides must agree on the descriptor, the transaction codes
 * and the order in which every argument is written and read; if one side changes alone, the other
 * reads wrong values or rejects the call.
 */
public interface IC2ClientAidlInterface extends android.os.IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements c2.mobile.msg.binder.IC2ClientAidlInterface {
    /**
     * Written first in every request and checked on arrival, so a Parcel meant for another
     * interface is refused; it is also the key under which the local object is stored and found.
     */
    private static final java.lang.String DESCRIPTOR = "c2.mobile.msg.binder.IC2ClientAidlInterface";

    /** Construct the stub at attach it to the interface. */
    public Stub() {
      // Registering this object under the descriptor is what lets asInterface in the same process
      // return it directly instead of building a Proxy.
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into an c2.mobile.msg.binder.IC2ClientAidlInterface interface,
     * generating a proxy if needed.
     */
    public static c2.mobile.msg.binder.IC2ClientAidlInterface asInterface(android.os.IBinder obj) {
      // A null binder gives a null interface, so callers must check the result before calling
      // through it.
      if ((obj == null)) {
        return null;
      }
      // queryLocalInterface returns the registered object only when the binder lives in this
      // process; the instanceof test rejects some other type stored under the same descriptor.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin != null) && (iin instanceof c2.mobile.msg.binder.IC2ClientAidlInterface))) {
        return ((c2.mobile.msg.binder.IC2ClientAidlInterface) iin);
      }
      // Otherwise the binder belongs to another process and a new Proxy wraps it; each call to
      // asInterface builds a fresh one.
      return new c2.mobile.msg.binder.IC2ClientAidlInterface.Stub.Proxy(obj);
    }

    @Override
    public android.os.IBinder asBinder() {
      // The Stub is itself the binder handed out to other processes.
      return this;
    }

    /**
     * Runs in the implementing process on a Binder thread rather than the main thread, so the
     * methods below may be called from several threads at once. Each case reads its arguments in
     * the Proxy's write order, calls the method and marks the reply as free of exceptions.
     */
    @Override
    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code) {
        case INTERFACE_TRANSACTION: {
          // INTERFACE_TRANSACTION is the framework's query for which interface a binder
          // implements; it is answered with the descriptor and needs no token check.
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_basicTypes: {
          // enforceInterface reads the token the Proxy wrote first and throws a SecurityException
          // when it is not this descriptor, before any argument is touched.
          data.enforceInterface(descriptor);
          int _arg0;
          // Parcel entries carry no names, so the six values must be read in the exact order the
          // Proxy writes them: int, long, boolean, float, double, String.
          _arg0 = data.readInt();
          long _arg1;
          _arg1 = data.readLong();
          boolean _arg2;
          // A boolean travels as an int: 1 reads as true, 0 as false, and any other non-zero value
          // also as true.
          _arg2 = (0!=data.readInt());
          float _arg3;
          _arg3 = data.readFloat();
          double _arg4;
          _arg4 = data.readDouble();
          java.lang.String _arg5;
          // readString gives null when the sender wrote a null string.
          _arg5 = data.readString();
          this.basicTypes(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
          // Marks the reply as having no exception, which the Proxy's readException consumes; if
          // the method throws, this line is skipped and the exception goes to the Binder
          // framework's own handling.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_connectState: {
          data.enforceInterface(descriptor);
          int _arg0;
          // The int is passed through unchanged; no range is checked here, so its meaning rests
          // with both sides.
          _arg0 = data.readInt();
          this.connectState(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onReceiveCmd: {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // Read order is operation, then userId, matching the Proxy; either may be null if the
          // sender passed null.
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.onReceiveCmd(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onAbsReceiveCmd: {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // The four strings come in the fixed order operation, userId, loginTime, deviceModel;
          // since all share one type, swapping two on one side only would silently swap their
          // values.
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          java.lang.String _arg2;
          _arg2 = data.readString();
          java.lang.String _arg3;
          _arg3 = data.readString();
          this.onAbsReceiveCmd(_arg0, _arg1, _arg2, _arg3);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onReceiveNewMessage: {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // topic is read before message, mirroring the Proxy.
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.onReceiveNewMessage(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onInitMqttFinish: {
          data.enforceInterface(descriptor);
          // A call with no parameters still carries the token, which enforceInterface checks
          // before dispatch.
          this.onInitMqttFinish();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_saveDeviceJws: {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // The single string is passed on as is; no format is checked at this layer.
          _arg0 = data.readString();
          this.saveDeviceJws(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_saveDeviceInfo: {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.saveDeviceInfo(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onBundUserSuccess: {
          data.enforceInterface(descriptor);
          this.onBundUserSuccess();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onBundUserFail: {
          data.enforceInterface(descriptor);
          this.onBundUserFail();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onUnBundUserSuccess: {
          data.enforceInterface(descriptor);
          this.onUnBundUserSuccess();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onUnBundUserFail: {
          data.enforceInterface(descriptor);
          this.onUnBundUserFail();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_registerPush: {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          // The device token arrives as one string, possibly null, and is handed on without
          // checks.
          this.registerPush(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onRegisterSuccess: {
          data.enforceInterface(descriptor);
          this.onRegisterSuccess();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onRegisterFail: {
          data.enforceInterface(descriptor);
          this.onRegisterFail();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setBadge: {
          data.enforceInterface(descriptor);
          int _arg0;
          // The badge count is passed through unchanged; negative or zero values are not filtered
          // here.
          _arg0 = data.readInt();
          this.setBadge(_arg0);
          reply.writeNoException();
          return true;
        }
        default: {
          // Codes not listed above go to Binder's own handling, which returns false for codes it
          // does not know, so the caller's transact reports the call as not handled.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }

    /**
     * The calling side: each method obtains a request Parcel and a reply Parcel, writes the token
     * and its arguments, sends them with transact and waits. It then rethrows any exception the
     * other side reported.
     */
    private static class Proxy implements c2.mobile.msg.binder.IC2ClientAidlInterface {
      private android.os.IBinder mRemote;

      Proxy(android.os.IBinder remote) {
        // The binder of the implementing process; once that process has died, transact throws a
        // DeadObjectException, which is a RemoteException.
        mRemote = remote;
      }

      @Override
      public android.os.IBinder asBinder() {
        // Returns the remote binder, not the Proxy, so callers can register for death notice or
        // compare two interfaces by binder.
        return mRemote;
      }

      public java.lang.String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }

      @Override
      public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, java.lang.String aString) throws android.os.RemoteException {
        // Parcels come from a shared pool through obtain and must go back through recycle, which
        // the finally block does even when transact or readException throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          // The token must be written first, since the Stub's enforceInterface reads it before any
          // argument.
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(anInt);
          _data.writeLong(aLong);
          // true is sent as 1 and false as 0, matching the Stub's non-zero test.
          _data.writeInt(((aBoolean) ? (1) : (0)));
          _data.writeFloat(aFloat);
          _data.writeDouble(aDouble);
          _data.writeString(aString);
          // Flags 0 make this a two-way call: the calling thread blocks until the other process
          // has run the method, even though it returns nothing, so a call from the main thread
          // waits on that work.
          boolean _status = mRemote.transact(Stub.TRANSACTION_basicTypes, _data, _reply, 0);
          // Rethrows an exception the other side wrote into the reply, or consumes the
          // no-exception marker on success.
          _reply.readException();
        } finally {
          // Both Parcels go back to the pool, and neither may be used after recycle.
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void connectState(int state) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The int is written raw, and the Stub reads it back with readInt in the same position.
          _data.writeInt(state);
          boolean _status = mRemote.transact(Stub.TRANSACTION_connectState, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onReceiveCmd(java.lang.String operation, java.lang.String userId) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // operation is written before userId, the order in which the Stub reads them.
          _data.writeString(operation);
          _data.writeString(userId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onReceiveCmd, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onAbsReceiveCmd(java.lang.String operation, java.lang.String userId, java.lang.String loginTime, java.lang.String deviceModel) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // All four strings are written in parameter order and read back by position, so their
          // names play no part in the match.
          _data.writeString(operation);
          _data.writeString(userId);
          _data.writeString(loginTime);
          _data.writeString(deviceModel);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onAbsReceiveCmd, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onReceiveNewMessage(java.lang.String topic, java.lang.String message) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(topic);
          _data.writeString(message);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onReceiveNewMessage, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onInitMqttFinish() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Only the token is sent; the Stub still checks it before calling onInitMqttFinish.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onInitMqttFinish, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void saveDeviceJws(java.lang.String jws) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The string is sent as is, null included.
          _data.writeString(jws);
          boolean _status = mRemote.transact(Stub.TRANSACTION_saveDeviceJws, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void saveDeviceInfo(java.lang.String deviceInfo) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(deviceInfo);
          boolean _status = mRemote.transact(Stub.TRANSACTION_saveDeviceInfo, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onBundUserSuccess() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // These no-argument callbacks still block the caller until the other side returns, since
          // their flags are 0.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onBundUserSuccess, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onBundUserFail() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onBundUserFail, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onUnBundUserSuccess() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onUnBundUserSuccess, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onUnBundUserFail() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onUnBundUserFail, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void registerPush(java.lang.String deviceToken) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A null token is written as a null string and read back as null.
          _data.writeString(deviceToken);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerPush, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onRegisterSuccess() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onRegisterSuccess, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onRegisterFail() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onRegisterFail, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void setBadge(int badge) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The badge number crosses as a plain int, with no bounds applied on either side of this
          // interface.
          _data.writeInt(badge);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setBadge, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }

    /**
     * Codes start at FIRST_CALL_TRANSACTION, which is 1, and rise by one in declaration order, so
     * basicTypes is 1 and setBadge is 16. Both sides use these constants, so inserting a method in
     * the middle renumbers every later one and breaks a peer built with the old numbers.
     */
    static final int TRANSACTION_basicTypes = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_connectState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_onReceiveCmd = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_onAbsReceiveCmd = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_onReceiveNewMessage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_onInitMqttFinish = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_saveDeviceJws = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_saveDeviceInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_onBundUserSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_onBundUserFail = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_onUnBundUserSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_onUnBundUserFail = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_registerPush = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_onRegisterSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_onRegisterFail = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
    static final int TRANSACTION_setBadge = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
  }

  /**
   * Every method returns void and declares RemoteException, which the Proxy path throws when the
   * transport fails; a local object found by asInterface is called directly.
   */
  public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, java.lang.String aString) throws android.os.RemoteException;
  /**
   * state is an int whose values are set by the implementations, not by this interface.
   */
  public void connectState(int state) throws android.os.RemoteException;
  public void onReceiveCmd(java.lang.String operation, java.lang.String userId) throws android.os.RemoteException;
  public void onAbsReceiveCmd(java.lang.String operation, java.lang.String userId, java.lang.String loginTime, java.lang.String deviceModel) throws android.os.RemoteException;
  public void onReceiveNewMessage(java.lang.String topic, java.lang.String message) throws android.os.RemoteException;
  public void onInitMqttFinish() throws android.os.RemoteException;
  public void saveDeviceJws(java.lang.String jws) throws android.os.RemoteException;
  public void saveDeviceInfo(java.lang.String deviceInfo) throws android.os.RemoteException;
  public void onBundUserSuccess() throws android.os.RemoteException;
  public void onBundUserFail() throws android.os.RemoteException;
  public void onUnBundUserSuccess() throws android.os.RemoteException;
  public void onUnBundUserFail() throws android.os.RemoteException;
  public void registerPush(java.lang.String deviceToken) throws android.os.RemoteException;
  public void onRegisterSuccess() throws android.os.RemoteException;
  public void onRegisterFail() throws android.os.RemoteException;
  /**
   * badge is forwarded as given; any clamping is left to the implementing side.
   */
  public void setBadge(int badge) throws android.os.RemoteException;
}
