/*
 * Turns a string into upper-case pinyin. It asks the HanziToPinyin singleton to split the string
 * into tokens, then joins each token's converted text or its original text.
 */
package com.example.dell.hshapp.kits.pinyin;

import com.example.dell.hshapp.kits.pinyin.HanziToPinyin.Token;

import java.util.ArrayList;

public class LanguageConvent {

    public static String getPinYin(String src) {
        HanziToPinyin hanziToPinyin = HanziToPinyin.getInstance();
        ArrayList<Token> tokenArrayList = hanziToPinyin.get(src);
        StringBuilder sb = new StringBuilder();
        if (tokenArrayList != null && tokenArrayList.size() > 0) {
            for (Token token : tokenArrayList) {
                // 类型2为拼音，取转换结果，其余取原文
                if (Token.PINYIN == token.type) {
                    sb.append(token.target);
                } else {
                    sb.append(token.source);
                }
            }
        } else {
            // When get returns null or no tokens, the result is just "%".
            sb.append("%");
        }
        return sb.toString().toUpperCase();
    }

}
