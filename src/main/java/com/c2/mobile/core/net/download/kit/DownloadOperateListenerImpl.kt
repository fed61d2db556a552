/*
 * Downloads one remote file in parallel byte ranges into a preallocated .tmp file, then renames it
 * to the target name. start() asks for the content length, splits it into one range per worker and
 * calls download() for each range. Each worker streams its range, keeps its resume offset in its
 * own cache file and updates the shared per-thread progress map. pause() and cancel() only set
 * flags that workers check between reads, and atomic counters let just the last worker in a round
 * report to listeners, which are always called on the main thread.
 */
package com.c2.mobile.core.net.download.kit

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.c2.mobile.core.application.C2ApplicationWrapper
import com.c2.mobile.core.net.download.bean.C2DownloadBean
import com.c2.mobile.core.net.download.callback.IDownListener
import com.c2.mobile.core.net.download.callback.IDownloadOperateListener
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class DownloadOperateListenerImpl(private val bean: C2DownloadBean) : IDownloadOperateListener {
    private var cancel                      = false                               //是否取消下载
    private var pause                       = false                               //是否暂停下载
    private var isDownloading               = false
    private var started                     = false
    private val listeners                   = ArrayList<IDownListener>()          //下载接口集合
    private var mTmpFile:File?              = null                                //缓存文件
    private val mThreadCount:Int
    private val childCanleCount                                                     //取消子线程个数
                                            = AtomicInteger()
    private val childPauseCount                                                     //暂停子线程个数
                                            = AtomicInteger()
    private val childFinshCount                                                     //完成子线程个数
                                            = AtomicInteger()
    private val mCacheFiles                                                         //key:threadID,value:缓存文件
                                            = LinkedHashMap<Int,File>()
    private var mFileLength                 = 0L                                  //下载文件的长度
    private var mProgress:ConcurrentHashMap<Int,Long>                               //存放各线程的下载进度
                                            = ConcurrentHashMap()
    private var mCurrentProgress                                                    //当前下载进度
                                            = 0.00F
    init {
        // A setting outside 1..10 falls back to 5; for example, 0 or 12 gives 5 workers.
        mThreadCount = C2ApplicationWrapper.getDownloadThreadCount().let {
            if (it in 1..10) it else 5
        }
    }

    fun addCallBack(listener:IDownListener){
        listeners.add(listener)
    }
    /**
     * Copies the listener list inside the posted block, so the loop runs on the main thread over a
     * snapshot.
     */
    private fun listenerCallBack(block:IDownListener.() -> Unit){
        runOnUIThread { listeners.toTypedArray().forEach(block) }
    }

    @Synchronized
    override fun start() {
        // A second start() while running is ignored, but resetStatus clears isDownloading once the
        // length request returns, so this guard only covers that window.
        if (isDownloading) return
        isDownloading = true
        // onStart is sent only on the first start(), not when resuming after a pause.
        if(!started){
            listenerCallBack { onStart() }
            started = true
        }
        DownloadKit.getContentLength(bean.url,{response->
            //下载文件大小
            if (response.isSuccessful && null != response.body()){
                mFileLength = response.body()?.contentLength() ?: 0L
                close(response.body())
                resetStatus()
                // A zero or unknown length ends here with no listener callback and no complete.
                if (mFileLength <= 0L){
                    Log.d("NetApi:","下载文件长度 <= 0L")
                    return@getContentLength
                }
                //证明远程文件存在
                mTmpFile = File(bean.filePath,"${bean.fileName}.tmp")
                mTmpFile?.apply { parentFile?.let { if (!it.exists()) it.mkdirs() } }   // 本地化预留文件路径不存在时，创建文件路径
                // Preallocating the full length lets each worker seek to its own offset and write
                // on its own.
                RandomAccessFile(mTmpFile,"rw").use { it.setLength(mFileLength) }     //创建一个跟网络文件一样大小的文件
                val startPosition = 0L                                              //分段开始下载的起始位置
                val size = mFileLength / mThreadCount                               //计算每个线程下载的文件大小
                // Example: length 1003 with 5 threads gives size 200 and ranges 0-199, 200-399,
                // 400-599, 600-799 and 800-1002, so the last range takes the remainder.
                for (i in 0 until mThreadCount){
                    val start = startPosition + i * size
                    val end = startPosition + ((i + 1) * size) - 1
                    download(start,if(i == mThreadCount - 1) mFileLength - 1 else end,i)       //开始下载任务
                }
            }else{
                resetStatus()
                listenerCallBack { onSuccess() }
                complete?.invoke(bean)
            }
        },{
            resetStatus()
            listenerCallBack { onIOException(it) }
            complete?.invoke(bean)
        })
    }

    private fun download(startIndex:Long,endIndex:Long,threadId:Int){
        // The cache file holds this worker's absolute next byte position as text, which is what
        // lets a paused range resume.
        val file = File(bean.filePath, "thread${threadId}_${bean.fileName}.cache")
        mCacheFiles[threadId] = file
        var restartIndex = startIndex
        val cacheAccessFile = RandomAccessFile(file, "rwd")
        if (file.exists()){
            // An empty or unparsable cache falls back to the range start.
            restartIndex = cacheAccessFile.readLine()?.let {
                try { it.toLong() } catch (e:NumberFormatException){ e.printStackTrace(); startIndex }
            } ?: startIndex
        }
        DownloadKit.downloadFileByRange(bean.url,restartIndex,endIndex,{ response ->
            try {
            // Only a 206 partial response is accepted; any other code ends the whole download with
            // an IOException.
            if (response.code() == 206 && response.body()!= null){
                val byteStream = response.body()!!.byteStream()
                val tmpAccessFile = RandomAccessFile(mTmpFile, "rw")
                tmpAccessFile.seek(restartIndex)
                val readBuffer = ByteArray(4096)
                var length: Int
                var total = 0
                while (true) {
                    length = byteStream.read(readBuffer) //读取剩余欲读取的数据
                    if (length <= 0) break
                    // Flags are checked after a read but before writing it, so that chunk is
                    // dropped and the cache still holds the position before it.
                    if (cancel) {
                        //如果取消下载了,关闭响应流,删除缓存文件
                        close(cacheAccessFile,tmpAccessFile,byteStream,response.body())
                        // Cancel deletes this worker's cache so a later start begins from scratch;
                        // pause keeps it.
                        cleanFile(file)
                        onCancel()
                        return@downloadFileByRange
                    } else if (pause) {
                        //如果暂停下载了,关闭响应流,注意不删除缓存文件
                        close(cacheAccessFile,tmpAccessFile,byteStream,response.body())
                        onPause()
                        return@downloadFileByRange
                    }
                    tmpAccessFile.write(readBuffer, 0, length)
                    total += length           //统计写到磁盘上的数据量
                    // Example: resuming at 250 in range 200-399 and writing 100 more bytes stores
                    // 350, and this thread's progress becomes 150.
                    val currentThreadProgress = total + restartIndex    //当前下载进度量
                    cacheAccessFile.seek(0)
                    cacheAccessFile.write((currentThreadProgress.toString() + "").toByteArray(charset("UTF-8")))
                    mProgress[threadId] = currentThreadProgress - startIndex
                    onProgress()
                }
                close(cacheAccessFile,tmpAccessFile,byteStream,response.body())
                // A finished range needs no resume point, so its cache is removed before
                // reporting.
                cleanFile(file)
                onFinish()
            } else {
                resetStatus()
                listenerCallBack { onIOException(IOException("HTTP ${response.code()}")) }
                complete?.invoke(bean)
            }
            } finally { close(cacheAccessFile) }
        },{
            close(cacheAccessFile)
            resetStatus()
            listenerCallBack { onIOException(it) }
            complete?.invoke(bean)
        })
    }

    private fun runOnUIThread(block:() -> Unit){
        // A new main-looper Handler is made on each call; posted blocks run in the order posted.
        Handler(Looper.getMainLooper()).post(block)
    }

    //多线程下,最后一个暂停或取消的子线程才能调用主线程callBack方法
    private fun onCancel(){
        // Clears progress and fires onCancel and complete only once per round of cancelling
        // workers.
        if (confirmStatus(childCanleCount)) return
        resetStatus()
        mProgress.clear()
        listenerCallBack { onCancel() };complete?.invoke(bean)
    }

    private fun onPause(){
        // Pause reports once and skips complete, since the download can be resumed with start().
        if (confirmStatus(childPauseCount)) return
        resetStatus()
        listenerCallBack { onPause() }
    }

    private fun onProgress(){
        try {
            // Progress is the fraction of total bytes written across all workers; for example, 500
            // of 1000 gives 0.5.
            val progress = mProgress.values.sum().toFloat() / mFileLength
            if (progress != mCurrentProgress) listenerCallBack { onProgress(progress) }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun onFinish(){
        // Only the last worker to finish renames the .tmp file to the target name and reports it.
        if (confirmStatus(childFinshCount))return
        val apkFile = File(bean.filePath, bean.fileName)
        mTmpFile!!.renameTo(apkFile)    //下载完成,重命名目标文件名
        resetStatus()
        listenerCallBack { onFinish(apkFile) };complete?.invoke(bean)
    }

    @Synchronized
    override fun pause() {
        // Workers see this only after their next read; it stays set until the last pausing worker
        // calls resetStatus.
        pause = true
    }

    override fun cancel() {
        cancel = true
    }

    private fun close(vararg closeables: Closeable?){
        // Each close is tried on its own, so one failing stream does not stop the rest from
        // closing.
        arrayListOf(*closeables).forEach {
            try { it?.close() }catch (e:IOException){ e.printStackTrace() }
        }
    }
    /**
     * Clearing pause and cancel here keeps flags from one run out of the next start().
     */
    private fun resetStatus(){ pause = false;cancel = false; isDownloading = false }
    private fun cleanFile(vararg files:File?){ files.filterNotNull().forEach { it.delete() } }
    /**
     * Returns true, meaning skip, unless this increment reaches a multiple of the thread count;
     * with 5 threads the 5th, 10th and 15th calls pass. Counters are never reset, so this relies
     * on every worker arriving in each round.
     */
    private fun confirmStatus(count:AtomicInteger):Boolean{ return count.incrementAndGet() % mThreadCount != 0 }

    /**
     * Called on finish, cancel and errors but not on pause, directly on the calling thread rather
     * than posted to the main thread.
     */
    var complete:((C2DownloadBean) -> Unit)?                            = null
}
