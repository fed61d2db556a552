/*
 * Generates 64-bit ids that rise with time by packing the milliseconds since EPOCH, a datacenter
 * id, a worker id and a per-millisecond counter. nextId is synchronized because every call reads
 * and updates the shared sequence and lastTimestamp.
 */
package c2.mobile.im.core.util;

/**
 * 雪花算法id：41位时间戳(毫秒，自2020-01-01起) + 5位数据中心 + 5位机器 + 12位序列
 */
public class SnowflakeIdWorker {

    private static final long EPOCH = 1577836800000L;
    private static final long WORKER_BITS = 5L;
    private static final long DATACENTER_BITS = 5L;
    private static final long SEQUENCE_BITS = 12L;
    /**
     * ~(-1 << 5) keeps the low five bits: 31, the largest worker or datacenter id.
     */
    private static final long MAX_ID = ~(-1L << WORKER_BITS);
    /**
     * Low twelve bits set, giving 4095, so one millisecond yields up to 4096 ids.
     */
    private static final long SEQUENCE_MASK = ~(-1L << SEQUENCE_BITS);

    private final long workerId;
    private final long datacenterId;
    private long sequence = 0L;
    private long lastTimestamp = -1L;

    public SnowflakeIdWorker(long workerId, long datacenterId) {
        if (workerId > MAX_ID || workerId < 0 || datacenterId > MAX_ID || datacenterId < 0) {
            throw new IllegalArgumentException("workerId and datacenterId must be between 0 and " + MAX_ID);
        }
        this.workerId = workerId;
        this.datacenterId = datacenterId;
    }

    public synchronized long nextId() {
        long timestamp = System.currentTimeMillis();
        if (timestamp < lastTimestamp) {
            throw new IllegalStateException("Clock moved backwards, refusing to generate id");
        }
        if (timestamp == lastTimestamp) {
            // After 4095 the increment masks to 0, meaning this millisecond is used up, and the
            // loop spins until the clock moves on.
            sequence = (sequence + 1) & SEQUENCE_MASK;
            if (sequence == 0) {
                while (timestamp <= lastTimestamp) {
                    timestamp = System.currentTimeMillis();
                }
            }
        } else {
            sequence = 0L;
        }
        lastTimestamp = timestamp;
        // Timestamp shifts 22 bits, datacenter 17 and worker 12. Example: 1000 ms past EPOCH,
        // datacenter 1, worker 2 and sequence 3 give 4194304000 + 131072 + 8192 + 3 = 4194443267.
        return ((timestamp - EPOCH) << (SEQUENCE_BITS + WORKER_BITS + DATACENTER_BITS))
                | (datacenterId << (SEQUENCE_BITS + WORKER_BITS))
                | (workerId << SEQUENCE_BITS)
                | sequence;
    }
}
