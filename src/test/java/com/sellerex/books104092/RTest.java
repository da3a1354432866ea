/*
 * Checks by reflection that every id in R's nested classes is distinct, has top byte 0x7f, and
 * shares one second byte with its class's other ids, which no other nested class uses.
 */
package com.sellerex.books104092;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {
    @Test
    public void idsAreUniqueInTheAppPackageWithOneTypeBytePerType() throws Exception {
        Map<Integer, String> names = new HashMap<>();
        Map<Integer, String> types = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getDeclaredFields();
            // The first field fixes the class's type byte, for example 0x7f020003 shifted right by
            // 16 and masked gives 0x02.
            int typeByte = fields[0].getInt(null) >>> 16 & 0xff;
            // put returns the previous holder, so a non-null result means another class already
            // claimed this byte.
            assertNull(type.getSimpleName() + " shares its type byte", types.put(typeByte, type.getSimpleName()));
            for (Field field : fields) {
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                assertNull(name + " shares its id", names.put(id, name));
                // The unsigned shift leaves only the top byte, for example 0x7f020003 gives 0x7f.
                assertEquals(name + " is outside the app's package", 0x7f, id >>> 24);
                assertEquals(name + " has another type byte", typeByte, id >>> 16 & 0xff);
            }
        }
    }
}
