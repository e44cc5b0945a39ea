public final class StringUtil
{
    public static String replaceAll(String str, String a, String b)
    {	
    	if(str == null)
        {
            return str;
        }
        // An empty search text matches nowhere.
        if(a == null || a.length() == 0)
        {
            return str;
        }
        // A null replacement deletes every match.
        if(b == null)
        {
            b = "";
        }
        //tim vi tri xuat hien dau tien cua chuoi con a trong chuoi str
        int idx = str.indexOf(a);
        
        
        while(idx != -1) 
        {
            str = new StringBuffer().append(str.substring(0, idx)).append(b).append(str.substring(idx + a.length())).toString();
            // The search resumes after the inserted text, so a replacement that contains a cannot
            // loop. For example, "a" to "aa" in "a" gives "aa".
            idx = str.indexOf(a, idx + b.length());
        }
        return str;
    }


}
