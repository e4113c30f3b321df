package com.ixvonex.RepairItem.utils;

import com.ixvonex.RepairItem.Main;

/**
 * A missing or non-string path yields an empty string, never null, so callers chain replace()
 * without a null check.
 */
public class Config
{
    /**
     * Метод получения стринга из конфига
     *
     * @param path путь до значения в конфиге
     * @return значение из конфига
     */
    public static String getString(String path)
    {
        //если в конфиге нет значения стринга по указанному пути
        if(!Main.config.contains(path) || !Main.config.isString(path))
            //то возвращаю пустую строку
            return "";
            //иначе возвращаю содержимое строки из конфига
        return Main.config.getString(path);
    }
}
