/*
 * Checks JSON items, keyed by a one-letter type field, against fixed sets of field names.
 * validateRequiredFields reports whether the required fields are present as non-empty strings.
 * validateItemType logs any key outside the set allowed for the type. copyFields builds a new
 * object holding only the chosen fields. The sets are built once in the static block and wrapped
 * as unmodifiable; several extend a smaller set by copying it first. Problems are logged through
 * Logger and never thrown.
 */
package app.util7;

import logging.Logger;
import app.util3.CommonUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

public abstract class PromoteUtil {
    /**
     * Sets used by validateRequiredFields to decide which fields must be present.
     */
    public static final Set<String> REQUIRED_FIELDS_DEFAULT;
    public static final Set<String> REQUIRED_FIELDS_COMMON;
    public static final Set<String> REQUIRED_FIELDS_TAG;
    public static final Set<String> REQUIRED_FIELDS_PRODUCT;
    /**
     * Sets used by validateItemType to decide which keys are allowed.
     */
    public static final Set<String> CUSTOM_FIELDS_ARTICLE;
    public static final Set<String> CUSTOM_FIELDS_PRODUCT_DETAIL;
    public static final Set<String> CUSTOM_FIELDS_DEPARTMENT;
    public static final Set<String> CUSTOM_FIELDS_TAG_TYPE;

    static {
        HashSet<String> defaultFields = new HashSet<>();
        defaultFields.add("_id");
        defaultFields.add("type");
        REQUIRED_FIELDS_DEFAULT = Collections.unmodifiableSet(defaultFields);
        // This field points to the same two-field set object as DEFAULT (_id and type). The larger
        // thirteen-field set built below goes only into the local REQUIRED_FIELDS_COMMON2.
        REQUIRED_FIELDS_COMMON = REQUIRED_FIELDS_DEFAULT;
        HashSet<String> tagFields = new HashSet<>();
        tagFields.add("_id");
        tagFields.add("type");
        tagFields.add("tagType");
        REQUIRED_FIELDS_TAG = Collections.unmodifiableSet(tagFields);
        HashSet<String> productFields = new HashSet<>();
        productFields.add("_id");
        productFields.add("type");
        productFields.add("price");
        productFields.add("currency");
        productFields.add("categories");
        productFields.add("tags");
        productFields.add("tagType");
        REQUIRED_FIELDS_PRODUCT = Collections.unmodifiableSet(productFields);
        HashSet<String> commonFields = new HashSet<>();
        commonFields.add("_id");
        commonFields.add("type");
        commonFields.add("name");
        commonFields.add("description");
        commonFields.add("url");
        commonFields.add("imageUrl");
        commonFields.add("tags");
        commonFields.add("promotionState");
        commonFields.add("published");
        commonFields.add("expiration");
        commonFields.add("location");
        commonFields.add("rating");
        commonFields.add("numRatings");
        Set<String> REQUIRED_FIELDS_COMMON2 = Collections.unmodifiableSet(commonFields);
        // Article fields are the thirteen common fields plus categories, 14 in all. The custom
        // article set adds modifiedDate and subtitle, for 16.
        HashSet<String> articleFields = new HashSet<>(REQUIRED_FIELDS_COMMON2);
        articleFields.add("categories");
        Set<String> REQUIRED_FIELDS_ARTICLE = Collections.unmodifiableSet(articleFields);
        HashSet<String> customArticleFields = new HashSet<>(REQUIRED_FIELDS_ARTICLE);
        customArticleFields.add("modifiedDate");
        customArticleFields.add("subtitle");
        CUSTOM_FIELDS_ARTICLE = Collections.unmodifiableSet(customArticleFields);
        // Product detail starts from the 14 article fields, not the custom article set, and adds
        // seven more for 21. So modifiedDate and subtitle are logged as unknown on products.
        HashSet<String> productDetailFields = new HashSet<>(REQUIRED_FIELDS_ARTICLE);
        productDetailFields.add("price");
        productDetailFields.add("priceDescription");
        productDetailFields.add("listPrice");
        productDetailFields.add("currency");
        productDetailFields.add("inventoryCount");
        productDetailFields.add("alternateId");
        productDetailFields.add("isProduct");
        CUSTOM_FIELDS_PRODUCT_DETAIL = Collections.unmodifiableSet(productDetailFields);
        // Department and tag-type sets each add one field to the thirteen common fields, giving 14
        // each.
        HashSet<String> departmentFields = new HashSet<>(REQUIRED_FIELDS_COMMON2);
        departmentFields.add("isDepartment");
        CUSTOM_FIELDS_DEPARTMENT = Collections.unmodifiableSet(departmentFields);
        HashSet<String> tagTypeFields = new HashSet<>(REQUIRED_FIELDS_COMMON2);
        tagTypeFields.add("tagType");
        CUSTOM_FIELDS_TAG_TYPE = Collections.unmodifiableSet(tagTypeFields);
        HashSet<String> CUSTOM_FIELDS_ITEM_TYPE = new HashSet<>();
        CUSTOM_FIELDS_ITEM_TYPE.add("item");
        CUSTOM_FIELDS_ITEM_TYPE.add("quantity");
        CUSTOM_FIELDS_ITEM_TYPE.add("attributedTerm");
        Collections.unmodifiableSet(CUSTOM_FIELDS_ITEM_TYPE);
        HashSet<String> CUSTOM_FIELDS_ORDER_INPUT = new HashSet<>();
        CUSTOM_FIELDS_ORDER_INPUT.add("orderId");
        CUSTOM_FIELDS_ORDER_INPUT.add("lineItems");
        CUSTOM_FIELDS_ORDER_INPUT.add("totalValue");
        CUSTOM_FIELDS_ORDER_INPUT.add("totalValueCurrency");
        Collections.unmodifiableSet(CUSTOM_FIELDS_ORDER_INPUT);
        HashSet<String> CUSTOM_FIELDS_PRODUCT_REVIEW = new HashSet<>();
        CUSTOM_FIELDS_PRODUCT_REVIEW.add("date");
        CUSTOM_FIELDS_PRODUCT_REVIEW.add("itemId");
        CUSTOM_FIELDS_PRODUCT_REVIEW.add("rating");
        CUSTOM_FIELDS_PRODUCT_REVIEW.add("title");
        CUSTOM_FIELDS_PRODUCT_REVIEW.add("content");
        CUSTOM_FIELDS_PRODUCT_REVIEW.add("userDisplayName");
        CUSTOM_FIELDS_PRODUCT_REVIEW.add("purchased");
        Collections.unmodifiableSet(CUSTOM_FIELDS_PRODUCT_REVIEW);
    }

    /**
     * Returns true only when value is non-null and its exact class differs from expected, and logs
     * the mismatch; null and exact matches return false. Because the classes are compared with !=,
     * a subclass instance also counts as a mismatch.
     */
    public static boolean checkType(Object value, Class expected, String name) {
        if (value != null && value.getClass() != expected) {
            Logger.log(1000, "PromoteUtil", null, name, " should be class ", expected.getCanonicalName(), " but was ",
                    value.getClass().getCanonicalName());
            return true;
        }
        return false;
    }

    public static boolean validateRequiredFields(String label, JSONObject item) {
        String type = null;
        try {
            // A missing type makes getString throw; the exception is caught, so type stays null.
            type = item.getString("type");
        } catch (Exception e) {
            // a missing type falls back to the default required fields
        }
        Set<String> required;
        // Type c uses the COMMON set and t the TAG set, and any other or missing type uses
        // DEFAULT. With the sets as built, c therefore checks only _id and type, and t also checks
        // tagType.
        if (type != null) {
            if (type.equals("c")) {
                required = REQUIRED_FIELDS_COMMON;
            } else if (type.equals("t")) {
                required = REQUIRED_FIELDS_TAG;
            } else {
                required = REQUIRED_FIELDS_DEFAULT;
            }
        } else {
            required = REQUIRED_FIELDS_DEFAULT;
        }
        // Returns at the first failing field, so HashSet iteration order decides which failure is
        // logged.
        for (String field : required) {
            Object value = null;
            try {
                value = item.get(field);
            } catch (Exception e) {
                // a missing field stays null
            }
            // A value that is present but not a String, such as a number stored under _id, fails
            // validation.
            if (checkType(value, String.class, field)) {
                return false;
            }
            // The cast cannot fail here, because checkType passed and value is therefore null or a
            // String. Both null and the empty string fail.
            if (!StringUtil.isNotEmpty((String) value)) {
                Logger.log(1000, "PromoteUtil", null, label, " was missing the required field ", field);
                return false;
            }
        }
        return true;
    }

    public static void logUnknownFields(JSONObject item, String label, Set<String> allowed) {
        // Logs every key of item that is not in allowed. It returns nothing and never removes a
        // key, so the item is left unchanged.
        Iterator<String> keys = item.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!allowed.contains(key)) {
                String id = null;
                try {
                    // _id is looked up again for each unknown key, only to label the log line;
                    // when it is absent the log shows null.
                    id = item.getString("_id");
                } catch (Exception e) {
                    // the id is only used for the log line
                }
                Logger.log(2000, "PromoteUtil", null, "Item ID [", id, "]: Unknown field [", key, "] for [", label, "]");
            }
        }
    }

    public static void validateItemType(JSONObject item) {
        String type = null;
        try {
            type = item.getString("type");
        } catch (Exception e) {
            // reported below as an invalid item type
        }
        if (type != null) {
            // Types a and b share the article set, c is checked against the department set, p
            // against product detail, and t against the tag-type set.
            switch (type) {
                case "a":
                    logUnknownFields(item, "Article", CUSTOM_FIELDS_ARTICLE);
                    return;
                case "b":
                    logUnknownFields(item, "Blog", CUSTOM_FIELDS_ARTICLE);
                    return;
                case "c":
                    logUnknownFields(item, "Category", CUSTOM_FIELDS_DEPARTMENT);
                    return;
                case "p":
                    logUnknownFields(item, "Product", CUSTOM_FIELDS_PRODUCT_DETAIL);
                    return;
                case "t":
                    logUnknownFields(item, "Tag", CUSTOM_FIELDS_TAG_TYPE);
                    return;
                default:
                    break;
            }
        }
        // Reached for a missing type or any letter not handled above; the logged type may be null.
        Logger.log(2000, "PromoteUtil", null, "Items: from JSON, invalid item type ", type);
    }

    public static JSONObject copyFields(JSONObject item, Set<String> fields) {
        // A null item gives an empty object, never null.
        JSONObject copy = new JSONObject();
        if (item != null) {
            for (String field : fields) {
                Object value = null;
                try {
                    value = item.get(field);
                } catch (Exception e) {
                    // missing fields are not copied
                }
                // Fields missing from item are skipped. For example, fields {_id, name} applied to
                // {_id:1} give {_id:1}.
                if (value != null) {
                    CommonUtils.put(copy, field, value);
                }
            }
        }
        return copy;
    }
}
