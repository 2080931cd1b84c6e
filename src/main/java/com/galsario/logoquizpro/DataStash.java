/*
 * Holds eleven fixed lists of brand names, one array per quiz level, written in lowercase without
 * spaces or punctuation. The class has no methods, and the arrays are package-private instance
 * fields, so a reader needs a DataStash instance and must pick the field for a level by its own
 * mapping.
 */
package com.galsario.logoquizpro;

/**
 * Each level is its own field rather than a slot in one nested array, so a level number cannot
 * index into these lists directly.
 */
public class DataStash {
    /*
       Assign counters to arrays of brands
     */
    String[] level1 = {"google", "cocacola", "burgerking",
            "volkswagen", "sony", "twitter", "apple",
            "adidas", "toyota", "dhl", "skype", "mtv",
            "mcdonalds", "nike", "hellokitty", "hal"};
    /**
     * level1 above and level2 through level5 each hold sixteen names.
     */
    String[] level2 = {"redbull", "android", "volvo",
            "tumblr", "mercedesbenz", "pepsi", "firefox",
            "spotify", "dominospizza", "playboy", "samsung",
            "vans", "audi", "pritt", "citroen", "windows"};
    String[] level3 = {"amazon", "microsoft", "ikea",
            "ford", "ebay", "bmw", "hm", "facebook", "paypal",
            "opel", "lidl", "kelloggs", "shell", "peugeot", "disney", "ups"};
    String[] level4 = {"marlboro", "audi", "nissan",
            "vodafone", "nokia", "pizzahut", "hp", "wwf",
            "rayban", "comedycentral", "volvo", "honda", "philips", "lacoste",
            "intel", "canon"};
    String[] level5 = {"ducati", "mitsubishi", "gulf",
            "bestbuy", "jaguar", "mrclean", "ferrari",
            "animalplanet", "papajohns", "walmart", "huawei",
            "hbo", "hardrockcafe", "chiquita", "starbucks", "bing"};
    /**
     * level6 also holds sixteen names, while level7 through level11 hold fifteen each, so the list
     * length depends on the level.
     */
    String[] level6 = {"timberland", "playstation", "kappa",
            "lufthansa", "chevrolet", "wikipedia", "carrefour",  "ea",
            "maserati", "suzuki", "lexus", "mediamarkt", "chanel",
            "cartoonnetwork", "hasbro",  "ziggo"};
    String[] level7 = {"chrome", "subway", "xerox", "bbva",
            "mastercard", "fox", "kfc", "corona", "hyundai",
            "nationalgeographic",  "visa", "steam", "deliveroo",
            "chelsea", "smirnoff"};
    String[] level8 = {"accenture", "cvs", "louisvuitton",
            "tmobile", "kleenex", "costco", "americanexpress", "danone",
            "hermes", "nescafe", "kraft", "fedex", "southwest", "landrover", "total"};
    String[] level9 = {"siemens", "netflix", "runescape", "lego",
            "att", "basf", "chevron", "cartier", "gucci", "santander",
            "goldmansachs", "porsche", "target", "boeing", "jackdaniels"};
    /**
     * A few names occur in more than one level, so a name alone does not tell which level it
     * belongs to.
     */
    String[] level10 = {"sap", "kia", "espn", "wellsfargo",
            "allianz", "ibm", "loreal", "colgate", "generalelectric",
            "pampers", "homedepot", "ducati", "hershey", "johndeere", "tesla"};
    String[] level11 = {"zara", "reuters", "youtube", "klm", "gillette", "rolex",
            "heineken", "hsbc", "jpmorgan",  "united", "cat", "hugoboss",
            "reddit", "bankofamerica", "epson"};
}
