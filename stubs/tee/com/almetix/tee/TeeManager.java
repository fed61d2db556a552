// Stand-in for the trusted execution environment (TEE) of a phone: a device this machine has not, so none is found.
package com.almetix.tee;

import com.almetix.tee.entity.BaseResult;
import com.almetix.tee.entity.CertResult;
import com.almetix.tee.entity.DataResult;
import com.almetix.tee.entity.EnumResult;
import com.almetix.tee.entity.PhandleResult;

public class TeeManager {
    private static final int NO_DEVICE = -1;
    private static final TeeManager INSTANCE = new TeeManager();

    public static TeeManager getInstance() { return INSTANCE; }

    public BaseResult teeInit(String certPath) { return new BaseResult(NO_DEVICE); }

    public String getTeeId() { return null; }

    public BaseResult importTeeInfo(String info) { return new BaseResult(NO_DEVICE); }

    public String parseRegisterResult(String result) { return null; }

    public EnumResult enumDev(boolean present, int size) { return new EnumResult(0); }

    public PhandleResult connectDev(String name) { return new PhandleResult(NO_DEVICE); }

    public BaseResult disConnectDev(long dev) { return new BaseResult(NO_DEVICE); }

    public EnumResult enumApplication(long dev, int size) { return new EnumResult(NO_DEVICE); }

    public PhandleResult createApplication(long dev, String name, String adminPin, int adminRetry, String userPin, int userRetry, int rights) {
        return new PhandleResult(NO_DEVICE);
    }

    public PhandleResult openApplication(long dev, String name) { return new PhandleResult(NO_DEVICE); }

    public BaseResult closeApplication(long app) { return new BaseResult(NO_DEVICE); }

    public BaseResult verifyPin(long app, String pin) { return new BaseResult(NO_DEVICE); }

    public BaseResult devAuth(long dev, byte[] data) { return new BaseResult(NO_DEVICE); }

    public DataResult genRandom(long dev) { return new DataResult(NO_DEVICE); }

    public EnumResult enumContainer(long app, int size) { return new EnumResult(NO_DEVICE); }

    public PhandleResult openContainer(long app, String name) { return new PhandleResult(NO_DEVICE); }

    public PhandleResult createContainer(long app, String name) { return new PhandleResult(NO_DEVICE); }

    public BaseResult closeContainer(long container) { return new BaseResult(NO_DEVICE); }

    public BaseResult getECCKeyPair(long container) { return new BaseResult(NO_DEVICE); }

    public CertResult exportPublicKey(long container, boolean sign) { return new CertResult(NO_DEVICE); }

    public PhandleResult digestInit(long dev) { return new PhandleResult(NO_DEVICE); }

    public CertResult digest(long hash, byte[] data, int size) { return new CertResult(NO_DEVICE); }

    public CertResult signData(long container, byte[] data, int len, int size) { return new CertResult(NO_DEVICE); }
}
