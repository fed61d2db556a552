/*
 * This file is auto-generated.  DO NOT MODIFY.
 * (Written in the form the aidl tool gives for IC2ServerAidlInterface.aidl.)
 */
package c2.mobile.msg.binder;

/**
 * Binder interface between a caller and the messaging service: Stub is the receiving side, Proxy
 * is the calling side, and each method can throw RemoteException when the call cannot be
 * delivered.
 */
public interface IC2ServerAidlInterface extends android.os.IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements c2.mobile.msg.binder.IC2ServerAidlInterface {
    /**
     * Interface token that Proxy writes at the start of every request and onTransact checks with
     * enforceInterface; both ends must use the same string, or each call except
     * INTERFACE_TRANSACTION is rejected before any argument is read.
     */
    private static final java.lang.String DESCRIPTOR = "c2.mobile.msg.binder.IC2ServerAidlInterface";

    /** Construct the stub at attach it to the interface. */
    public Stub() {
      // Registering this object under DESCRIPTOR is what lets queryLocalInterface in asInterface
      // hand the stub back directly to callers in the same process.
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into an c2.mobile.msg.binder.IC2ServerAidlInterface interface,
     * generating a proxy if needed.
     */
    public static c2.mobile.msg.binder.IC2ServerAidlInterface asInterface(android.os.IBinder obj) {
      // A null binder yields a null interface instead of a Proxy wrapped around nothing.
      if ((obj == null)) {
        return null;
      }
      // When the binder is a stub living in this process, the call is made on it directly with no
      // parceling; only a binder from another process falls through to the Proxy.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin != null) && (iin instanceof c2.mobile.msg.binder.IC2ServerAidlInterface))) {
        return ((c2.mobile.msg.binder.IC2ServerAidlInterface) iin);
      }
      // A new Proxy is created on every call for a remote binder, so two results for the same
      // binder are equal only by asBinder(), not by object identity.
      return new c2.mobile.msg.binder.IC2ServerAidlInterface.Stub.Proxy(obj);
    }

    @Override
    public android.os.IBinder asBinder() {
      // On the service side the stub is its own binder; Proxy.asBinder returns the remote one
      // instead.
      return this;
    }

    @Override
    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
      // Every case below reads arguments in exactly the order the matching Proxy method writes
      // them, so changing the order on one side alone garbles the values on the other.
      java.lang.String descriptor = DESCRIPTOR;
      switch (code) {
        // The framework's interface query is answered with the token and needs no
        // enforceInterface, since the caller may not know the descriptor yet.
        case INTERFACE_TRANSACTION: {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_basicTypes: {
          // Reads the caller's interface token and fails the call if it is not DESCRIPTOR, so a
          // request meant for another interface never reaches basicTypes.
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          long _arg1;
          _arg1 = data.readLong();
          boolean _arg2;
          // Booleans travel as ints: any nonzero value is true; Proxy always writes 1 or 0.
          _arg2 = (0!=data.readInt());
          float _arg3;
          _arg3 = data.readFloat();
          double _arg4;
          _arg4 = data.readDouble();
          java.lang.String _arg5;
          _arg5 = data.readString();
          this.basicTypes(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
          // The status header has to be written before any result, because Proxy calls
          // readException before reading a value; a void method writes only this.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_registerClientAidlListener: {
          data.enforceInterface(descriptor);
          c2.mobile.msg.binder.IC2ClientAidlInterface _arg0;
          // A null binder arrives as a null listener and is passed on as null; a binder from
          // another process becomes a client proxy, so a registry keyed on these listeners should
          // compare asBinder() to match a later unregister call.
          _arg0 = c2.mobile.msg.binder.IC2ClientAidlInterface.Stub.asInterface(data.readStrongBinder());
          this.registerClientAidlListener(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unRegisterClientAidlListener: {
          data.enforceInterface(descriptor);
          c2.mobile.msg.binder.IC2ClientAidlInterface _arg0;
          // Same decoding as registration, so the listener passed here is not guaranteed to be the
          // same Java object that was registered.
          _arg0 = c2.mobile.msg.binder.IC2ClientAidlInterface.Stub.asInterface(data.readStrongBinder());
          this.unRegisterClientAidlListener(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_initMqtt: {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // The five strings arrive in the Proxy's order clientId, mqttServerURI, userToken,
          // deviceJws, deviceInfo; any of them can be null, since writeString accepts null.
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          java.lang.String _arg2;
          _arg2 = data.readString();
          java.lang.String _arg3;
          _arg3 = data.readString();
          java.lang.String _arg4;
          _arg4 = data.readString();
          this.initMqtt(_arg0, _arg1, _arg2, _arg3, _arg4);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_registerDevice: {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // deviceId is read first, then deviceToken, matching Proxy.registerDevice.
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.registerDevice(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_bindUser: {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.bindUser(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_refreshUserToken: {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.refreshUserToken(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unBindUser: {
          data.enforceInterface(descriptor);
          boolean _arg0;
          // Nonzero means unBindOnNet was true on the caller's side.
          _arg0 = (0!=data.readInt());
          this.unBindUser(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getDeviceId: {
          data.enforceInterface(descriptor);
          // The result is obtained before the status header is written, so an exception from
          // getDeviceId propagates out of onTransact instead of producing a half-written reply.
          java.lang.String _result = this.getDeviceId();
          reply.writeNoException();
          // Written after the status header, where Proxy.getDeviceId reads it; a null result
          // arrives as null.
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_getDeviceToken: {
          data.enforceInterface(descriptor);
          java.lang.String _result = this.getDeviceToken();
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_isRegister: {
          data.enforceInterface(descriptor);
          boolean _result = this.isRegister();
          reply.writeNoException();
          // A true result becomes 1 and false becomes 0; Proxy.isRegister turns any nonzero value
          // back into true.
          reply.writeInt(((_result) ? (1) : (0)));
          return true;
        }
        case TRANSACTION_setSplashClazz: {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.setSplashClazz(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onForeground: {
          data.enforceInterface(descriptor);
          boolean _arg0;
          // onForeground's flag uses the same 1/0 encoding as every boolean here.
          _arg0 = (0!=data.readInt());
          this.onForeground(_arg0);
          reply.writeNoException();
          return true;
        }
        default: {
          // Codes not listed here, including the framework's own, are left to Binder.onTransact,
          // which returns false for any code it does not handle.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }

    /**
     * Calling side: every method obtains a request and a reply Parcel, writes DESCRIPTOR and then
     * its arguments, calls transact with flags 0, rethrows any exception recorded in the reply,
     * and recycles both Parcels in finally, even when transact throws.
     */
    private static class Proxy implements c2.mobile.msg.binder.IC2ServerAidlInterface {
      /**
       * Binder of the remote stub; it is fixed at construction and never null when built through
       * asInterface.
       */
      private android.os.IBinder mRemote;

      Proxy(android.os.IBinder remote) {
        mRemote = remote;
      }

      @Override
      public android.os.IBinder asBinder() {
        // Returns the remote binder, which is what identifies this service across Proxy instances.
        return mRemote;
      }

      public java.lang.String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }

      @Override
      public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, java.lang.String aString) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          // The token has to go first because onTransact's enforceInterface reads it before any
          // argument.
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(anInt);
          _data.writeLong(aLong);
          _data.writeInt(((aBoolean) ? (1) : (0)));
          _data.writeFloat(aFloat);
          _data.writeDouble(aDouble);
          _data.writeString(aString);
          // With flags 0 the call is two-way and blocks until the service's onTransact returns;
          // the boolean result is not checked, so an unknown code fails silently and the empty
          // reply then yields no exception.
          boolean _status = mRemote.transact(Stub.TRANSACTION_basicTypes, _data, _reply, 0);
          // Rethrows an exception the service side recorded in the reply in place of
          // writeNoException, so a failure inside basicTypes reaches this caller.
          _reply.readException();
        } finally {
          // Recycled Parcels go back to a shared pool and must not be touched afterwards, which is
          // why every method reads its result inside try.
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void registerClientAidlListener(c2.mobile.msg.binder.IC2ClientAidlInterface listener) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A null listener is sent as a null binder, which the stub turns back into null.
          _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerClientAidlListener, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void unRegisterClientAidlListener(c2.mobile.msg.binder.IC2ClientAidlInterface listener) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_unRegisterClientAidlListener, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void initMqtt(java.lang.String clientId, java.lang.String mqttServerURI, java.lang.String userToken, java.lang.String deviceJws, java.lang.String deviceInfo) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(clientId);
          _data.writeString(mqttServerURI);
          _data.writeString(userToken);
          _data.writeString(deviceJws);
          _data.writeString(deviceInfo);
          // initMqtt is synchronous like the others: the caller blocks for as long as the service
          // takes to run initMqtt.
          boolean _status = mRemote.transact(Stub.TRANSACTION_initMqtt, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void registerDevice(java.lang.String deviceId, java.lang.String deviceToken) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(deviceId);
          _data.writeString(deviceToken);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerDevice, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void bindUser(java.lang.String userId) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(userId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_bindUser, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void refreshUserToken(java.lang.String userToken) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(userToken);
          boolean _status = mRemote.transact(Stub.TRANSACTION_refreshUserToken, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void unBindUser(boolean unBindOnNet) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // unBindOnNet crosses as 1 or 0.
          _data.writeInt(((unBindOnNet) ? (1) : (0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_unBindUser, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public java.lang.String getDeviceId() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        // Declared outside try so it can be returned after the finally block has recycled the
        // reply it was read from.
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getDeviceId, _data, _reply, 0);
          _reply.readException();
          // Read after readException, matching the service side, which writes the status header
          // first and the string second.
          _result = _reply.readString();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override
      public java.lang.String getDeviceToken() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getDeviceToken, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readString();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override
      public boolean isRegister() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_isRegister, _data, _reply, 0);
          _reply.readException();
          // Reverses the service's 1/0 encoding; any nonzero value reads as true.
          _result = (0 != _reply.readInt());
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override
      public void setSplashClazz(java.lang.String splashClazz) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(splashClazz);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setSplashClazz, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onForeground(boolean foreground) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(((foreground) ? (1) : (0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_onForeground, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }

    /**
     * Transaction codes are FIRST_CALL_TRANSACTION plus each method's position, 0 for basicTypes
     * up to 12 for onForeground; both sides must use identical codes, so inserting or reordering a
     * method shifts every code after it.
     */
    static final int TRANSACTION_basicTypes = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_registerClientAidlListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_unRegisterClientAidlListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_initMqtt = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_registerDevice = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_bindUser = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_refreshUserToken = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_unBindUser = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_getDeviceId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_getDeviceToken = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_isRegister = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_setSplashClazz = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_onForeground = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
  }

  /**
   * Sends six values of different primitive types plus a string and returns nothing.
   */
  public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, java.lang.String aString) throws android.os.RemoteException;
  /**
   * The listener is sent as its binder; passing null sends a null binder.
   */
  public void registerClientAidlListener(c2.mobile.msg.binder.IC2ClientAidlInterface listener) throws android.os.RemoteException;
  public void unRegisterClientAidlListener(c2.mobile.msg.binder.IC2ClientAidlInterface listener) throws android.os.RemoteException;
  /**
   * Argument order here fixes the order on the wire, so swapping two strings changes their meaning
   * on the service side without any error.
   */
  public void initMqtt(java.lang.String clientId, java.lang.String mqttServerURI, java.lang.String userToken, java.lang.String deviceJws, java.lang.String deviceInfo) throws android.os.RemoteException;
  public void registerDevice(java.lang.String deviceId, java.lang.String deviceToken) throws android.os.RemoteException;
  public void bindUser(java.lang.String userId) throws android.os.RemoteException;
  public void refreshUserToken(java.lang.String userToken) throws android.os.RemoteException;
  /**
   * Returns nothing; the caller learns only whether the call threw.
   */
  public void unBindUser(boolean unBindOnNet) throws android.os.RemoteException;
  public java.lang.String getDeviceId() throws android.os.RemoteException;
  public java.lang.String getDeviceToken() throws android.os.RemoteException;
  /**
   * Answered by the service with 1 or 0, read back as a boolean.
   */
  public boolean isRegister() throws android.os.RemoteException;
  public void setSplashClazz(java.lang.String splashClazz) throws android.os.RemoteException;
  public void onForeground(boolean foreground) throws android.os.RemoteException;
}
