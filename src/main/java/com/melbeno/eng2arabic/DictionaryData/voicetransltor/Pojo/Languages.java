package com.melbeno.eng2arabic.DictionaryData.voicetransltor.Pojo;

/**
 * One entry of the raw "languages" list, read by Gson: the name shown to the user and the code
 * sent to the translation service and to speech input and output.
 */
public class Languages {
    public String name;
    public String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
