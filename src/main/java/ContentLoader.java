import javax.microedition.rms.RecordStore;

/**
 * Loads the endpoint's content, keeping a copy in a record store for cache-only loads.
 */
public final class ContentLoader
{
    /** 1 for a full load, 2 for cache only */
    private int mode;
    /** 1 when the load failed */
    private int status;
    private String content;


    public final String getContent()
    {
        return content;
    }

    public final int getStatus()
    {
        return status;
    }

    static void setMode(ContentLoader loader, int mode)
    {
        loader.mode = mode;
    }

    static void setStatus(ContentLoader loader, int status)
    {
        loader.status = status;
    }

    /** Throws when the fetch fails or, cache only, when there is no copy */
    static void load(ContentLoader loader, boolean cacheOnly) throws Exception
    {
        RecordStore store;
        if(cacheOnly)
        {
            store = RecordStore.openRecordStore("content", false);
            loader.content = new String(store.getRecord(1), "UTF-8");
        }
        else
        {
            String body = Utils.fetch(RequestManager.getEndpoint());
            if(body == null)
            {
                throw new Exception("fetch failed");
            }
            byte[] data = body.getBytes("UTF-8");
            store = RecordStore.openRecordStore("content", true);
            // The copy is the store's only record, id 1
            if(store.getNumRecords() == 0)
            {
                store.addRecord(data, 0, data.length);
            }
            else
            {
                store.setRecord(1, data, 0, data.length);
            }
            loader.content = body;
        }
        store.closeRecordStore();
    }
}
