/*
 * Builds native SciXBuffer packets describing contacts and hands them to SciEab for group queries.
 * batchGetContactInfo is the main path: it takes the contact uris mapped to a group id and keeps
 * those whose state is 0 and whose stored timestamp has expired. It wraps each one in a "Contact"
 * buffer, packs those into "BatchQueryEab" buffers of at most 20, marks each contact state 1, and
 * sends one queryGroupEab per buffer. getContactBufId serializes a full Contact into one of two
 * tag layouts chosen by EabManager.isQueryEnabled(). Every operation is static, and no method here
 * reads the instance that init creates.
 */
package com.huawei.rcs.eab;

import com.huawei.sci.SciEab;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciXBuffer;

import java.util.ArrayList;
import java.util.List;

/**
 * 小组成员批查相关组包接口
 *
 * <br>类功能描述：小组成员批查相关组包接口
 *
 */
public final class GroupMessage {
    
    private static GroupMessage instance = null;
    
    /**
     * 初始化
     */
    protected static synchronized void init() {
        // The check-then-create runs under the class lock, so concurrent init calls create at most
        // one instance and later calls do nothing.
        if (instance == null) {
            instance = new GroupMessage();
        }
    }
    
    /**
     * Creates a standalone "Contact" buffer holding the uri under tag 6 and the etag under tag 24;
     * the caller attaches the returned id to a batch buffer.
     */
    private static long createContactBuffer(String uri, String etag) {
        long contactBufId = SciXBuffer.XBufCreate("Contact");
        
        SciXBuffer.XBufAddStr(contactBufId, 6, uri);
        SciXBuffer.XBufAddStr(contactBufId, 24, etag);
        
        return contactBufId;
    }
    
    //组包
    protected static long createQueryBuffer(String uri, String etag) {
        // Single-contact variant: builds the same two-field contact inline, attaches it under tag
        // 0 of a new "QueryEab" buffer, and returns the outer buffer id rather than the contact
        // id.
        long queryBufId = SciXBuffer.XBufCreate("QueryEab");
        long contactBufId = SciXBuffer.XBufCreate("Contact");
        
        SciXBuffer.XBufAddStr(contactBufId, 6, uri);
        SciXBuffer.XBufAddStr(contactBufId, 24, etag);
        SciXBuffer.XBufAddLong(queryBufId, 0, contactBufId);
        
        return queryBufId;
    }
    
    /**
     * Always returns 0, whether or not anything was sent. randomId selects the uris from
     * GroupMappingDao and is passed unchanged, together with syncValue, to every queryGroupEab
     * call.
     */
    protected static int batchGetContactInfo(String randomId, int syncValue) {
        int result = 0;
        List<String> contactUris = GroupMappingDao.getContactUris(randomId);
        
        SciLog.i("EAB_SciAdapter", "batchGetContactInfo groupName : " + randomId);
        
        // 判断timeStamp是否过期, 过期无查询记录才进行查询
        List<String> queryUris = new ArrayList<String>();
        List<BatchQuery> batchQueryList = new ArrayList<BatchQuery>();
        int unqueryCount = 0;
        // A uri qualifies only when its state is 0 and isExpired judges its stored timestamp stale
        // against the current millisecond time as a string; contacts already marked 1 by an
        // earlier call are skipped.
        for (String uri : contactUris) {
            if ((EabManager.getContactState(uri) == 0)
                    && EabGroupMapping.isExpired(EabContactDao.getTimeStamp(uri),
                            String.valueOf(System.currentTimeMillis()))) {
                unqueryCount++;
                queryUris.add(uri);
            }
            
        }
        
        SciLog.i("EAB_SciAdapter", "batchGetContactInfo unquery_count : " + unqueryCount);
        
        // If no uri qualifies, no buffer is created and no query is sent.
        if (unqueryCount > 0) {
            // 一个queryEab包内联系人数目超过20个，要分批处理
            if (unqueryCount < 20) {
                long batchQueryBufId = SciXBuffer.XBufCreate("BatchQueryEab");
                BatchQuery batchQuery = new BatchQuery(batchQueryBufId, unqueryCount);
                batchQueryList.add(batchQuery);
                
                for (String uri : queryUris) {
                    String etag = EabContactDao.getEtag(uri);
                    
                    SciLog.i("EAB_SciAdapter", "batchGetContactInfo contact_uri : " + uri);
                    SciLog.i("EAB_SciAdapter", "batchGetContactInfo etag : " + etag);
                    // 构造contact联系人buf
                    long contactBufId = createContactBuffer(uri, etag);
                    // The state is set to 1 while packing, before the query is sent, so that the
                    // filter above does not pick the same contact up again on a later call.
                    EabManager.setContactState(uri, 1);
                    
                    SciXBuffer.XBufAddLong(batchQueryBufId, 0, contactBufId);
                }
            } else {
                
                // This 0 is never used as a target: index starts at 0, so the first iteration
                // always creates a real buffer before any contact is added.
                long batchQueryBufId = 0;
                int index = 0;
                for (String uri : queryUris) {
                    // A new batch starts at every multiple of 20, and its count is the number of
                    // uris left, capped at 20. For 45 uris, batches open at index 0, 20 and 40
                    // with counts 20, 20 and 5.
                    if (index % 20 == 0) {
                        batchQueryBufId = SciXBuffer.XBufCreate("BatchQueryEab");
                        int queryCount = unqueryCount - index;
                        if (queryCount >= 20) {
                            queryCount = 20;
                        }
                        
                        BatchQuery groupBatchQuery = new BatchQuery(batchQueryBufId, queryCount);
                        batchQueryList.add(groupBatchQuery);
                        
                    }
                    
                    String etag = EabContactDao.getEtag(uri);
                    // 构造contact联系人buf
                    long contactBufId = createContactBuffer(uri, etag);
                    EabManager.setContactState(uri, 1);
                    
                    SciXBuffer.XBufAddLong(batchQueryBufId, 0, contactBufId);
                    index++;
                }
            }
            // Sending starts only after all batches are packed, and setSyncTime runs before each
            // send, so it runs once per batch: three times for 45 uris.
            for (BatchQuery bq : batchQueryList) {
                EabManager.setSyncTime();
                SciEab.queryGroupEab(0L, bq.getBufId(), bq.getCount(), randomId,
                        syncValue);
            }
            
        }
        
        return result;
    }
    
    //随机生成小组name
    protected static String getRandomGroupId() {
        return SciEab.getRandomGroupId();
    }
    
    /**
     * Returns -1 without creating a buffer when contactInfo is null, in either layout. With query
     * enabled, the buffer gets etag, uri, account and the extended phone, address and personal
     * fields. Otherwise it gets name, native name, organisation, phone, address, display name,
     * description and private account fields. Tags 3, 9, 10, 13, 17, 19 and 38 appear in both
     * layouts.
     */
    protected static long getContactBufId(Contact contactInfo) {
        long retval = -1;
        if (EabManager.isQueryEnabled()) {
            if (contactInfo == null) {
                SciLog.i("EAB_SciAdapter", "getPrvContactBufId contactInfo is null");
                return retval;
            }
            
            retval = SciXBuffer.XBufCreate("Contact");
            
            SciXBuffer.XBufAddStr(retval, 24, contactInfo.getEtag());
            SciXBuffer.XBufAddStr(retval, 38, contactInfo.getUri());
            SciXBuffer.XBufAddStr(retval, 6, contactInfo.getAccount());
            SciXBuffer.XBufAddStr(retval, 50,
                    contactInfo.getPocNum());
            SciXBuffer
                    .XBufAddStr(retval, 51, contactInfo.getMsgNum());
            SciXBuffer.XBufAddStr(retval, 17, contactInfo.getFax());
            SciXBuffer.XBufAddStr(retval, 15,
                    contactInfo.getHomeTel());
            SciXBuffer.XBufAddStr(retval, 53,
                    contactInfo.getOfficeTel());
            SciXBuffer.XBufAddStr(retval, 13,
                    contactInfo.getMobilePhone());
            SciXBuffer.XBufAddStr(retval, 52,
                    contactInfo.getAutoTel());
            SciXBuffer.XBufAddStr(retval, 54,
                    contactInfo.getSecondHomeTel());
            SciXBuffer.XBufAddStr(retval, 55,
                    contactInfo.getSecondOfficeTel());
            SciXBuffer.XBufAddStr(retval, 56,
                    contactInfo.getSecondMobileTel());
            SciXBuffer.XBufAddStr(retval, 57,
                    contactInfo.getHomeAddress());
            SciXBuffer.XBufAddStr(retval, 58,
                    contactInfo.getOfficeAddress());
            SciXBuffer.XBufAddStr(retval, 59,
                    contactInfo.getOtherAddress());
            SciXBuffer.XBufAddStr(retval, 19, contactInfo.getEmail());
            SciXBuffer.XBufAddStr(retval, 3, contactInfo.getName());
            SciXBuffer.XBufAddStr(retval, 9, contactInfo.getGender());
            SciXBuffer.XBufAddStr(retval, 61,
                    contactInfo.getBirthday());
            
            SciXBuffer
                    .XBufAddStr(retval, 62, contactInfo.getInterest());
            SciXBuffer.XBufAddStr(retval, 10, contactInfo.getTitle());
            
            SciXBuffer.XBufAddStr(retval, 63, contactInfo.getCountry());
            SciXBuffer.XBufAddStr(retval, 64, contactInfo.getZone());
            SciXBuffer.XBufAddStr(retval, 65, contactInfo.getCity());
            
            // Age is written as a decimal string only when positive, so 30 becomes "30"; zero or a
            // negative age still adds tag 60, but with a null value.
            int age = contactInfo.getAge();
            if (age > 0) {
                SciXBuffer.XBufAddStr(retval, 60, String.valueOf(age));
            } else {
                SciXBuffer.XBufAddStr(retval, 60, null);
            }
        } else {
            if (contactInfo == null) {
                SciLog.i("EAB_SciAdapter", "getContactBufId contact is null");
                return retval;
            }
            retval = SciXBuffer.XBufCreate("Contact");
            SciXBuffer.XBufAddStr(retval, 3, contactInfo.getName());
            SciXBuffer.XBufAddStr(retval, 4,
                    contactInfo.getNativeName());
            
            SciXBuffer.XBufAddStr(retval, 38, contactInfo.getUri());
            SciXBuffer.XBufAddStr(retval, 8, contactInfo.getWorkId());
            SciXBuffer.XBufAddStr(retval, 9, contactInfo.getGender());
            SciXBuffer.XBufAddStr(retval, 10, contactInfo.getTitle());
            SciXBuffer
                    .XBufAddStr(retval, 11, contactInfo.getCompany());
            SciXBuffer.XBufAddStr(retval, 12,
                    contactInfo.getDepartment());
            SciXBuffer.XBufAddStr(retval, 13,
                    contactInfo.getMobilePhone());
            SciXBuffer.XBufAddStr(retval, 14,
                    contactInfo.getFixedPhone());
            SciXBuffer.XBufAddStr(retval, 18,
                    contactInfo.getOtherPhone());
            SciXBuffer.XBufAddStr(retval, 17, contactInfo.getFax());
            SciXBuffer.XBufAddStr(retval, 16,
                    contactInfo.getExtension());
            SciXBuffer.XBufAddStr(retval, 19, contactInfo.getEmail());
            SciXBuffer.XBufAddStr(retval, 20, contactInfo.getZipcode());
            
            SciXBuffer.XBufAddStr(retval, 22, contactInfo.getAddress());
            SciXBuffer.XBufAddStr(retval, 44,
                    contactInfo.getDisplayName());
            SciXBuffer.XBufAddStr(retval, 42,
                    contactInfo.getDescription());
            
            SciXBuffer.XBufAddStr(retval, 77,
                    contactInfo.getPrivateAccount());
            
        }
        return retval;
    }
}
