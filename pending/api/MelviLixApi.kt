package api

/**
 * 企業フォロー API
 */
interface MelviLixApi {
    @zi0.e_2
    @zi0.o_2("melviLix/following")
    suspend fun followCompany(@zi0.c_2("id") companyId: String): wi0.z_2<dh0.e0_2>

    /**
     * Same path as followCompany, but sent as "DELETE" with a body (hasBody = true), so the id
     * travels as a field, not in the path.
     */
    @zi0.e_2
    @zi0.h_2(method = "DELETE", path = "melviLix/following", hasBody = true)
    suspend fun unfollowCompany(@zi0.c_2("id") companyId: String): wi0.z_2<dh0.e0_2>
}
