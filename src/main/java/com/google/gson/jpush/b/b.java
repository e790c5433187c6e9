/*
 * Turns a reader's pending peek code into its paired code, or fails. A reader of type h handles
 * this itself through o(). Any other reader has its cached value i read, computed first if it is
 * still 0, and rewritten 13 to 9, 12 to 8 or 14 to 10. The four strings in z are built once in the
 * static initializer and only serve as pieces of the error message.
 */
package com.google.gson.jpush.b;

import com.google.gson.jpush.internal.a.h;
import com.google.gson.jpush.internal.u_2;

final class b extends u_2 {
    /**
     * Filled in slot order 0, 1, 2, 3 by the static block; the error message uses them in the
     * order z[1], z[0], z[2], z[3].
     */
    private static final String[] z;

    static {
        String[] strings = new String[4];
        String encoded = "";
        // Stage -1 marks the first pass; each finished string goes into the current slot and the
        // stage advances, until stage 2 stores slot 3 and publishes the array.
        int stage = -1;
        String[] target = strings;
        int slot = 0;
        decode:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int position;
            int phase;
            // Strings of length one or less go straight to the XOR phase; longer ones pass once
            // through the end check first, which sends them back to phase 0.
            if (length <= 1) {
                position = 0;
                phase = 0;
            } else {
                position = 0;
                phase = 1;
            }
            while (true) {
                if (phase == 0) {
                    int keyIndex = position;
                    char[] buffer = chars;
                    while (true) {
                        char current = buffer[position];
                        int key;
                        // The key repeats every five characters, so character index 7 uses the
                        // same key as index 2 (7 % 5 = 2).
                        switch (keyIndex % 5) {
                            case 0:
                                key = 84;
                                break;
                            case 1:
                                key = 111;
                                break;
                            case 2:
                                key = 27;
                                break;
                            case 3:
                                key = 11;
                                break;
                            default:
                                key = 63;
                                break;
                        }
                        buffer[position] = (char) (key ^ current);
                        position = keyIndex + 1;
                        if (length != 0) {
                            break;
                        }
                        buffer = chars;
                        keyIndex = position;
                        position = length;
                    }
                    phase = 1;
                    continue;
                }
                if (length <= position) {
                    String value = new String(chars).intern();
                    switch (stage) {
                        case 0:
                            target[slot] = value;
                            encoded = "";
                            slot = 2;
                            target = strings;
                            stage = 1;
                            continue decode;
                        case 1:
                            target[slot] = value;
                            slot = 3;
                            target = strings;
                            encoded = "";
                            stage = 2;
                            continue decode;
                        case 2:
                            target[slot] = value;
                            // z is assigned only after all four slots are filled.
                            z = strings;
                            break decode;
                        default:
                            target[slot] = value;
                            encoded = "";
                            slot = 1;
                            target = strings;
                            stage = 0;
                            continue decode;
                    }
                }
                phase = 0;
            }
        }
    }

    @Override
    public final void a(a reader) {
        if (reader instanceof h) {
            ((h) reader).o();
            return;
        }
        int peeked = reader.i;
        // A cached 0 means nothing has been peeked yet, so access$5800 computes the code first.
        if (peeked == 0) {
            peeked = a.access$5800(reader);
        }
        if (peeked == 13) {
            reader.i = 9;
        } else if (peeked == 12) {
            reader.i = 8;
        } else if (peeked == 14) {
            reader.i = 10;
        } else {
            // Any other code is rejected with a message that joins the reader's f(), access$5900,
            // u() and q() values.
            throw new IllegalStateException(new StringBuilder(z[1]).append(reader.f()).append(z[0]).append(a.access$5900(reader)).append(z[2]).append(reader.u()).append(z[3]).append(reader.q()).toString());
        }
    }
}
