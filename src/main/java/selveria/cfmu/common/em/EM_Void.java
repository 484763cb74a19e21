/*
 * Final serializable class whose only constructor is private, so no other class can create one.
 */
package selveria.cfmu.common.em;

import java.io.Serializable;

public final class EM_Void implements Serializable
{
    private static final long serialVersionUID = 1L;

    private EM_Void()
    {
    }
}
