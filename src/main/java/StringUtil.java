public final class StringUtil
{
    public static String replaceAll(String str, String search, String replacement)
    {	
    	if(str == null)
        {
            return str;
        }
        // An empty search text matches nowhere.
        if(search == null || search.length() == 0)
        {
            return str;
        }
        // A null replacement deletes every match.
        if(replacement == null)
        {
            replacement = "";
        }
        //tim vi tri xuat hien dau tien cua chuoi con search trong chuoi str
        int idx = str.indexOf(search);
        
        
        while(idx != -1) 
        {
            str = new StringBuffer().append(str.substring(0, idx)).append(replacement).append(str.substring(idx + search.length())).toString();
            // The search resumes after the inserted text, so a replacement that contains the search text
            // cannot loop. For example, "a" to "aa" in "a" gives "aa".
            idx = str.indexOf(search, idx + replacement.length());
        }
        return str;
    }


}
