package com.example.dell.hshapp.kits.pinyin;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Chinese characters become their pinyin; other text is kept; the whole is upper case. */
@RunWith(RobolectricTestRunner.class)
public class LanguageConventTest {

    @Test
    public void hanziBecomePinyinAndOtherTextIsKept() {
        assertEquals("BEIJINGAB1", LanguageConvent.getPinYin("北京ab1"));
        assertEquals("ZHONG GUO", LanguageConvent.getPinYin("中 国"));
    }
}
