/*
 * Android InputFilter that rejects an edit when the field's resulting text, parsed as an int,
 * would exceed max.
 */
package exam.support;

import android.text.InputFilter;
import android.text.Spanned;

public class MaxValueFilter implements InputFilter {

    public int max;


    public MaxValueFilter(int max) {
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        //此方法的返回值表示输入框里面的不同状态
        //返回"",表示还原到上一次字符，也就是说输入不了这种内容
        //返回null，表示内容可以正常输入
        String dVal = "";
        try {
            StringBuilder sb = new StringBuilder(dest);
            // Builds the text as it would read after the edit: dest "12" with "5" appended gives
            // "125", which is rejected when max is 100.
            sb.replace(dstart, dend, source.subSequence(start, end).toString());
            if (Integer.parseInt(sb.toString()) <= max) {
                return null;
            }else {
                return "";
            }


        } catch (NumberFormatException e) {
            return dVal;
        }
    }
}
