package companydetail.content

// detailcontent.DetailContentStatus under the package these callers import.
typealias DetailContentStatus = detailcontent.DetailContentStatus
