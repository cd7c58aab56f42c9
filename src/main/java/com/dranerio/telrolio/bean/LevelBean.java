/*
 * Holds a level number, a thumbnail name and a default level name with four localized variants.
 * getLevelNameStr picks among the names by the app's applied language, and the other accessors
 * only read and write single fields.
 */
package com.dranerio.telrolio.bean;

import com.blankj.utilcode.util.LanguageUtils;

import java.util.Locale;

public class LevelBean {
    private int level;//等级
    private String   levelName;//等级名字
    private String   levelName_de;
    private String   levelName_fr;
    private String   levelName_in;
    private String   levelName_ru;
    private String   levelThumbnailName;//等级背景图

    /**
     * Reads the locale applied through LanguageUtils and returns the name stored for its language
     * code. It falls back to levelName when no locale is applied or the language has no variant:
     * an applied German locale returns levelName_de, while Spanish returns levelName. When a
     * matching variant field is null, this returns null, not the default name.
     */
    public String getLevelNameStr() {
        Locale appliedLanguage = LanguageUtils.getAppliedLanguage();
        if (appliedLanguage != null) {
            String language = appliedLanguage.getLanguage();
            // Java's Locale reports Indonesian with the legacy code "in", so this branch matches
            // that language.
            if ("in".equals(language)) {
                return levelName_in;
            } else if ("de".equals(language)) {
                return levelName_de;
            } else if ("ru".equals(language)) {
                return levelName_ru;
            } else if ("fr".equals(language)) {
                return levelName_fr;
            }
        }
        return levelName;
    }

    public String getLevelName_de() {
        return levelName_de;
    }

    public void setLevelName_de(String levelName_de) {
        this.levelName_de = levelName_de;
    }

    public String getLevelName_fr() {
        return levelName_fr;
    }

    public void setLevelName_fr(String levelName_fr) {
        this.levelName_fr = levelName_fr;
    }

    public String getLevelName_in() {
        return levelName_in;
    }

    public void setLevelName_in(String levelName_in) {
        this.levelName_in = levelName_in;
    }

    public String getLevelName_ru() {
        return levelName_ru;
    }

    public void setLevelName_ru(String levelName_ru) {
        this.levelName_ru = levelName_ru;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevelThumbnailName() {
        return levelThumbnailName;
    }

    public void setLevelThumbnailName(String levelThumbnailName) {
        this.levelThumbnailName = levelThumbnailName;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }
}
